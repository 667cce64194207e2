/*
 * One OkHttp WebSocket with the host url it was opened for and its state byte, which
 * OkHttpSocketClient changes under its shared lock.
 */
package app.v2x.net;

import okhttp3.WebSocket;

public class SocketSession {
    public WebSocket socket;
    public String url;
    public byte state;   //连接状态 0:未连接 1:连接完成 2:连接中

    public SocketSession(WebSocket webSocket, String url, byte state) {
        this.socket = webSocket;
        this.url = url;
        this.state = state;
    }
}
