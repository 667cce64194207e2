/*
 * Stand-in for the V2X control and socket server (a server that commands other vehicles, not
 * rebuilt here): getServer answers with this server's own socket address, getvideo with video
 * addresses for the asked position, /api/ws accepts the car's socket, keeps every frame the car
 * sends and sends the frames a run or test gives it.
 */
package servers;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class CloudServer {

    private final MockWebServer server = new MockWebServer();
    /** The frames the car sent, oldest first. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    /** The socket requests (path with query) in the order they came. */
    public final List<String> connections = new CopyOnWriteArrayList<>();
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();

    private final Dispatcher dispatcher = new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            return CloudServer.this.dispatch(request);
        }
    };

    public CloudServer start() throws IOException {
        server.setDispatcher(dispatcher);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    /** The address the app is pointed at (V2XConfig.setControlServerURL). */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** The answer to one request; a subclass adds endpoints and hands the rest to this. */
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (path.equals("/api/getServer")) {
            String address = String.format(Locale.US,
                    "{\"Host\":\"127.0.0.1\",\"HttpPort\":%1$d,\"HttpsPort\":%1$d,\"WebSocketPort\":%1$d}", server.getPort());
            return json("{\"rspcode\":\"0\",\"rspmsg\":\"ok\",\"rspdata\":[" + address + "]}");
        }
        if (path.endsWith("/getvideo")) {
            String position = url.queryParameter("lat") + "_" + url.queryParameter("lng");
            return new MockResponse().setBody(url() + "/video/" + position + "_1.mp4###+--**-+###"
                    + url() + "/video/" + position + "_2.mp4");
        }
        if (path.equals("/api/ws")) {
            connections.add(request.getPath());
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    sockets.add(webSocket);
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    received.add(text);
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    sockets.remove(webSocket);
                    webSocket.close(1000, null);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    sockets.remove(webSocket);
                }
            });
        }
        return new MockResponse().setResponseCode(404);
    }

    static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    public boolean isConnected() {
        return !sockets.isEmpty();
    }

    /** Sends one frame to every connected car. */
    public void send(String frame) {
        for (WebSocket socket : sockets) {
            socket.send(frame);
        }
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }
}
