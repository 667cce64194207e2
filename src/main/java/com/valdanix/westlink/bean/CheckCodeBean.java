/*
 * Response wrapper: numeric code, message and a payload with success flag and user.
 */
package com.valdanix.westlink.bean;

import com.tencent.v2xlib.bean.login.UserInfo;

import java.io.Serializable;

public class CheckCodeBean {
    public int code;
    public String msg;
    public DataBean data;


    public static class DataBean implements Serializable {

        /**
         * Boxed, so may be null.
         */
        public Boolean Succeed;
        public UserInfo User;

    }
}
