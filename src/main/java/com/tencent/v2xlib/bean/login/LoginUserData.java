/*
 * Login result payload: success flag, issued token and the user's profile; Succeed is a boxed
 * Boolean, so it is null until set.
 */
package com.tencent.v2xlib.bean.login;

public class LoginUserData {
    public Boolean Succeed;
    public String Token;
    public UserInfo User;
}
