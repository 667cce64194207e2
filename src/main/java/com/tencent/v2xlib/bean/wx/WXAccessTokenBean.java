package com.tencent.v2xlib.bean.wx;

/**
 * WeChat's OAuth answer to a code: the access token and the user's openid, or an error.
 */
public class WXAccessTokenBean {

    /**
     * Stays 0 unless the answer carries an errcode; errmsg then says why and no token comes.
     */
    private int errcode;
    private String errmsg;
    private String access_token;
    private String openid;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
