/*
 * Stand-in for the WeChat OpenSDK (a sign-in service no registry serves): the answer WeChat gives
 * back to a request, with its result code and the command type it answers.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
    }

    public int errCode;

    public abstract int getType();
}
