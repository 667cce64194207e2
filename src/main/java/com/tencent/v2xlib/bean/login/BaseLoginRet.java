/*
 * Generic login response carrying a status, a code, a payload of type T and a message.
 */
package com.tencent.v2xlib.bean.login;

public class BaseLoginRet<T> {

    public int status;
    public int code;
    public T data;
    public String msg;

    public boolean isSuccess(){
        // Either field equal to 200 counts as success; both default to 0, so an unfilled object
        // reports failure.
        if(code == 200 || status == 200){
            return true;
        }

        return false;
    }

}
