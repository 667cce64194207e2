package com.tencent.server.ws;

import com.nordarix.ilog.Logger;
import com.tencent.server.http.WebServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;

/**
 * The local WebSocket server: every cloud frame the relay gets goes to all local clients, and is
 * kept by the web server as the last frame.
 */
public class WsServer2 extends WebSocketServer {

    private static final String TAG = "WsServer2";
    private final WebServer webServer;

    public WsServer2(int port, WebServer webServer) {
        super(new InetSocketAddress(port));
        this.webServer = webServer;
        // Must be set before start; it lets a restart bind the port while old sockets are still
        // closing.
        setReuseAddr(true);
    }

    /**
     * @param lostTimeout seconds without a pong before a client is dropped; below 1, never
     */
    public void start(int lostTimeout) {
        // Negative values become 0, which turns the pong check off.
        setConnectionLostTimeout(Math.max(lostTimeout, 0));
        start();
    }

    public void sendMsg(String msg) {
        // Stored before the broadcast, so an HTTP request during the broadcast already sees this
        // frame.
        webServer.lastMsg = msg;
        broadcast(msg);
    }

    @Override
    public void stop() {
        try {
            super.stop();
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller instead of swallowing it.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Logger.debug(TAG, "local client " + conn.getRemoteSocketAddress());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        // conn can be null for errors of the server itself, so only the message is logged.
        Logger.error(TAG, "ws server: " + ex.getMessage());
    }

    @Override
    public void onStart() {
    }
}
