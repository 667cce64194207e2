/*
 * Connection contract keyed by a server url, implemented by OkHttpSocketClient and by
 * WsServerManager, which forwards to it.
 */
package app.v2x.net;

public interface SocketClient {

    SocketSession connect(String url);

    Boolean send(String url, String text);

    void disconnect();

    boolean isConnected(String url);

    Boolean close(String url);

    SocketSession getSession(String url);
    
    boolean needsReconnect(String url);
    
}
