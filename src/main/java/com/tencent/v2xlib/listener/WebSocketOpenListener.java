/*
 * Callback for an OkHttp WebSocket opening; the close hook takes a byte and does nothing by
 * default.
 */
package com.tencent.v2xlib.listener;

import okhttp3.WebSocket;

public interface WebSocketOpenListener {
    void onWebSocketOpenListener(WebSocket webSocket);

    default void onWebSocketCloseListener(byte b) {
    }
}
