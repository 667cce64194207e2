/*
 * Holds one shared HTTP server and one WebSocket server for the process. startServer creates both,
 * and releaseServer stops and clears them. In between, onCloudWsMsg pushes messages out through
 * the WebSocket server.
 */
package com.tencent.server;

import android.content.Context;

import com.tencent.server.http.WebServer;
import com.tencent.server.ws.WsServer2;

import java.io.IOException;

/**
 * @description http and ws server
 */
public class HttpWsServerHolder {
    private WebServer webServer;
    private WsServer2 wsServer2;
    private static final String REG = "\"Guide\".+\\},";

    public static HttpWsServerHolder getInstance() {
        return HttpWsServerHolder.Holder.httpWsServerHolder;
    }

    /**
     * Messages that arrive before startServer or after releaseServer are dropped, because the
     * field is null then.
     */
    public void onCloudWsMsg(String msg) {
        if (wsServer2 != null) {
            wsServer2.sendMsg(msg);
        }
    }

    public void releaseServer() {
        if (webServer != null) {
            webServer.stop();
            webServer = null;
        }
        if (wsServer2 != null) {
            wsServer2.stop();
            wsServer2 = null;
        }
    }

    /**
     * The WebSocket server on port 4243 is given the HTTP server instance. If WebServer.start
     * throws, no WebSocket server is created.
     */
    public void startServer(Context context) throws IOException {
        // start http server
        webServer = WebServer.start(context);
        wsServer2 = new WsServer2(4243,webServer);

        // start ws server
        wsServer2.start(-1);
    }

    public static class Holder {
        public static HttpWsServerHolder httpWsServerHolder = new HttpWsServerHolder();

        private Holder() {

        }
    }
}
