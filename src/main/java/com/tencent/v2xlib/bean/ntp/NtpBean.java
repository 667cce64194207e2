/*
 * Three millisecond timing values from one time-sync exchange, with plain accessors. As the field
 * notes say, each value is an offset taken against the client receive time. The fields are public,
 * so the accessors are optional.
 */
package com.tencent.v2xlib.bean.ntp;

public class NtpBean {

    public long ClientSendTime; //(ms) c send - c receive
    public long ServerRecvTime; //s receive -c receive
    public long ServerSendTime; //s send - c receive

    public long getClientSendTime() {
        return ClientSendTime;
    }

    public long getServerRecvTime() {
        return ServerRecvTime;
    }

    public long getServerSendTime() {
        return ServerSendTime;
    }

    public void setClientSendTime(long clientSendTime) {
        ClientSendTime = clientSendTime;
    }

    public void setServerRecvTime(long serverRecvTime) {
        ServerRecvTime = serverRecvTime;
    }

    public void setServerSendTime(long serverSendTime) {
        ServerSendTime = serverSendTime;
    }
}
