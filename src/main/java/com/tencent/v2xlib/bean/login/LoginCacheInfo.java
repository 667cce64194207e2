/*
 * Cached login identity: open id, type id, token and the second-based time the token was made,
 * with a check for when the token should be renewed.
 */
package com.tencent.v2xlib.bean.login;

public class LoginCacheInfo {
    private String openId;
    private String typeId;
    private long tokenGenTime;
    private String token;

    /**
     * Token lifetime in seconds: 60*60*6 = 21600.
     */
    private static final int TOKEN_EXPIRED_TIME = 60*60*6;
    /**
     * Renewal margin in seconds (3600), so the token is flagged one hour before its lifetime ends.
     */
    private static final int TOKEN_REFRESH_TIME = 60*60;

    public LoginCacheInfo(){

    }

    public LoginCacheInfo(String openId,String typeId,String token, long tokenGenTime){
        this.openId = openId;
        this.typeId = typeId;
        this.token = token;
        this.tokenGenTime = tokenGenTime;
    }

    public static int getTokenExpiredTime(){
        return TOKEN_EXPIRED_TIME;
    }

    public String getOpenId() {
        return openId;
    }

    public String getToken() {
        return token;
    }

    public long getTokenGenTime() {
        return tokenGenTime;
    }

    public String getTypeId() {
        return typeId;
    }

    /***
     *
     * 是否需要更新 token
     *
     */
    public boolean isNeedUpdateToken(){
        // Works in epoch seconds, so tokenGenTime must also be stored in seconds.
        long curSec = System.currentTimeMillis() / 1000;

        curSec = curSec + TOKEN_REFRESH_TIME;

        long reduceSec = curSec - tokenGenTime;

        // A tokenGenTime of 0 (never set) never asks for renewal. Example: made at T, now T+18001
        // gives curSec = T+21601, reduceSec = 21601, and 21601 - 21600 = 1 > 0, so true; at
        // T+18000 the difference is exactly 0, so false.
        if( tokenGenTime > 0 && reduceSec - TOKEN_EXPIRED_TIME > 0 ){
            return true;
        }

        return false;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenGenTime(long tokenGenTime) {
        this.tokenGenTime = tokenGenTime;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

}
