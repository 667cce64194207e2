/*
 * Holds the access_token and openid of a WeChat token response; getters only, no setters.
 */
package com.valdanix.westlink.bean;

/**
 *    desc   : 微信 access_token
 */
public class WXAccessTokenEntity {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
