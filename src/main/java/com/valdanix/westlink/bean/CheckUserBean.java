/*
 * Serializable response wrapper: code, message and a payload with a mending flag and user.
 */
package com.valdanix.westlink.bean;

import com.tencent.v2xlib.bean.login.UserInfo;

import java.io.Serializable;

public class CheckUserBean implements Serializable {
    public int code;
    public String msg;
    public DataBean data;


    public static class DataBean implements Serializable {
        /**
         * Primitive, so defaults to false.
         */
        public boolean NeedMending;
        public UserInfo User;


    }
}
