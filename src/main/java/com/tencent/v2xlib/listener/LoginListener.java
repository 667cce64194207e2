/*
 * Generic result callback: onSuccess gets a typed payload, onErrorMsg an integer code and text.
 */
package com.tencent.v2xlib.listener;

public interface LoginListener<T> {
    void onSuccess(T t);

    void onErrorMsg(int code, String msg);
}
