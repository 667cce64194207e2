/*
 * String constants: a private storage file name plus one key for each LoginCacheInfo field
 * (openId, token, tokenGenTime, typeId).
 */
package com.tencent.v2xlib.bean.login;

/***
 * 私有数据存储的 key
 */
public class RgtParams {

    public final static String spName = "tencent_v2x_login_info";  //私有存储的文件名
    public final static String openId = "openId";
    public final static String token = "token";
    public final static String tokenGenTime = "tokenGenTime";
    public final static String typeId = "typeId";

}
