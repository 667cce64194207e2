package com.tencent.server.http;

import android.content.Context;

import java.io.IOException;

import app.locator.Config;
import fi.iki.elonen.NanoHTTPD;

/**
 * The local web server (port Config.serverPort): answers every GET with the last cloud frame the
 * relay passed on, as JSON.
 */
public class WebServer extends NanoHTTPD {

    /**
     * "{}" until the first frame; volatile because the WebSocket side writes it and the HTTP
     * threads read it.
     */
    public volatile String lastMsg = "{}";

    private WebServer(int port) {
        super(port);
    }

    public static WebServer start(Context context) throws IOException {
        WebServer server = new WebServer(Config.serverPort);
        // true runs the server on daemon threads.
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        return server;
    }

    @Override
    public Response serve(IHTTPSession session) {
        // Path, method and query are ignored.
        return newFixedLengthResponse(Response.Status.OK, "application/json", lastMsg);
    }
}
