/*
 * Generic envelope of a string code, a string message and a payload of type T.
 */
package com.tencent.v2xlib.bean.base;

public class BaseResponse<T> {

    public String rspcode;
    public String rspmsg;
    public T rspdata;
}
