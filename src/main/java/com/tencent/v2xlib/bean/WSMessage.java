/*
 * Pairs an api string with a message string; both start null.
 */
package com.tencent.v2xlib.bean;

public class WSMessage {
    public String api;
    public String msg;

}
