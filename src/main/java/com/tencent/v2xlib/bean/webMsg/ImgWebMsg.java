/*
 * Image message with a resource kind and a URL. toString shows the class name, Object's identity
 * hash and both fields.
 */
package com.tencent.v2xlib.bean.webMsg;

public class ImgWebMsg {
    public int resType; //1 :map img ; 2: camera img
    public String imgUrl;


    @Override
    public String toString() {
        return getClass().getSimpleName() + "&" + super.hashCode() + "[" +
                "resType=" + resType +
                ", imgUrl=" + imgUrl +
                "]";
    }
}
