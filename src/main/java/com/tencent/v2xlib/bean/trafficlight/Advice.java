/*
 * One speed guidance entry: a lane number and its message text, as public fields with matching
 * accessors.
 */
package com.tencent.v2xlib.bean.trafficlight;

public class Advice {
    public int Lane;
    public String Message;

    public int getLane() {
        return Lane;
    }

    public String getMessage() {
        return Message;
    }

    public void setLane(int lane) {
        Lane = lane;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
