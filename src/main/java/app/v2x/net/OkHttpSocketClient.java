/*
 * Keeps at most one OkHttp WebSocket session to a server and exposes it through SocketClient.
 * connect builds a ws or wss url carrying login or signed offline credentials, opens the socket
 * and records it as a session in state 2. The inner socketListener sets that session to 1 on open
 * and to 0 on close or failure, then forwards each event to the listener from SocketConfig. Every
 * read and write of session under the static LOCK is shared by all instances, and setSessionState
 * ignores callbacks from sockets that have already been replaced. In offline mode, an opened
 * socket triggers an immediate car-info send through WsServerManager, and a failure starts the OBU
 * service when it is not reported running.
 */
package app.v2x.net;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.nordarix.ilog.Logger;
import com.tencent.v2xlib.V2XConfig;
import com.tencent.v2xlib.constants.V2xConstants;
import com.tencent.v2xlib.bean.login.LoginCacheInfo;
import com.tencent.v2xlib.login.LoginManager;
import com.tencent.v2xlib.util.HandlerUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.TimeUnit;

import app.obu.ObuServiceManager;
import app.locator.Config;
import app.util.HmacSigner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class OkHttpSocketClient implements SocketClient {

    private static final String TAG = "d";

    /**
     * Receives each event after the session state has been updated; when null, events go no
     * further.
     */
    public WebSocketListener listener;
    public OkHttpClient httpClient;
    /**
     * The single current session, replaced by connect and checked under LOCK; volatile so
     * getSession and disconnect, which read it without the lock, see the latest one.
     */
    public volatile SocketSession session;
    /**
     * Static, so one lock guards the sessions of every instance; the static setSessionState takes
     * it too.
     */
    public static final Object LOCK = new Object();
    public Context context;

    /**
     * Passed to every newWebSocket call; because state is updated before forwarding, a forwarded
     * listener calling isConnected already sees the new state.
     */
    public WebSocketListener socketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            setSessionState(OkHttpSocketClient.this, webSocket, (byte) 1);
            if (OkHttpSocketClient.this.listener != null) {
                OkHttpSocketClient.this.listener.onOpen(webSocket, response);
            }
            // The car info is sent with no GPS holder, so the message goes out with an empty msg
            // body and no coordinate prefix.
            if (Config.offlineMode) {
                WsServerManager.SingletonHolder.instance.sendCarInfo(null, null);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            boolean serviceRunning = false;
            setSessionState(OkHttpSocketClient.this, webSocket, (byte) 0);
            if (Config.offlineMode) {
                try {
                    // Loads the class named by ObuServiceManager.OBU_SERVICE and calls its static
                    // isIsRunning(Context) with a null receiver; reflection errors are printed and
                    // leave serviceRunning false, which also leads to a restart.
                    serviceRunning = (Boolean) Class.forName(ObuServiceManager.OBU_SERVICE)
                            .getMethod("isIsRunning", Context.class).invoke(null, context);
                } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                }
                if (!serviceRunning) {
                    // The restart is posted through HandlerUtil instead of running inside this
                    // OkHttp callback.
                    HandlerUtil.post(() -> retryService());
                }
            }
            if (OkHttpSocketClient.this.listener != null) {
                OkHttpSocketClient.this.listener.onFailure(webSocket, t, response);
            }
        }


        private void retryService() {
            ObuServiceManager.startObuService(context);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            setSessionState(OkHttpSocketClient.this, webSocket, (byte) 0);
            if (OkHttpSocketClient.this.listener != null) {
                OkHttpSocketClient.this.listener.onClosed(webSocket, code, reason);
            }
        }

        // Only text frames are overridden; binary frames and onClosing fall to WebSocketListener's
        // empty defaults and are not forwarded.
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            if (OkHttpSocketClient.this.listener != null) {
                OkHttpSocketClient.this.listener.onMessage(webSocket, text);
            }
        }
    };

    @Override
    public boolean isConnected(String url) {
        synchronized (LOCK) {
            return session != null && session.state == 1
                    && (TextUtils.isEmpty(url) || TextUtils.equals(session.url, url));
        }
    }

    /**
     * One timeout value is applied to read, write and connect alike, in seconds like the ping
     * interval; WsServerManager.init passes 30 and 60.
     */
    public OkHttpSocketClient(SocketConfig config) {
        this.context = config.getContext();
        this.listener = config.getListener();
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        httpClient = httpBuilder.pingInterval(config.getPingInterval(), TimeUnit.SECONDS)
                .readTimeout(config.getTimeout(), TimeUnit.SECONDS)
                .writeTimeout(config.getTimeout(), TimeUnit.SECONDS)
                .connectTimeout(config.getTimeout(), TimeUnit.SECONDS)
                .sslSocketFactory(config.getSslSocketFactory(), config.getTrustManager())
                .retryOnConnectionFailure(true)
                .build();
    }

    @Override
    public Boolean close(String url) {
        Log.d(TAG, "close " + url);
        synchronized (LOCK) {
            if (session == null || !TextUtils.equals(url, session.url)) {
                return true;
            }
            session.socket.cancel();
            return session.socket.close(1000, "切换webSocket连接关闭");
        }
    }

    public final String buildUrl(String url) {
        StringBuffer urlBuffer = new StringBuffer();
        if (Config.offlineMode) {
            //离线模式
            String openId = "FakeOBUOpenID";
            String typeId = "weixin";
            // The token is HmacSigner's signature of openId and typeId joined by "+++".
            String token = HmacSigner.sign(openId + "+++" + typeId);

            urlBuffer.append(String.format("ws://%s/api/ws", url));
            urlBuffer.append("?");
            urlBuffer.append("TypeID=");
            urlBuffer.append(typeId);
            urlBuffer.append("&OpenID=");
            urlBuffer.append(openId);
            urlBuffer.append("&token=");
            urlBuffer.append(token);

            urlBuffer.append("&socketUrl=0.0.0.0:4243");

            //非本机地址时附加单机模式标识
            if (!TextUtils.isEmpty(url) && !url.contains("127.0.0.1")) {
                urlBuffer.append("&singleV2XMode=1");
            }
        } else {
            String s = Config.serverUrl;
            // wss is chosen when Config.serverUrl has the https scheme or the server version is 1;
            // otherwise plain ws, whatever SSL factory is configured.
            boolean ssl = !TextUtils.isEmpty(s) && TextUtils.equals(Uri.parse(s).getScheme(), "https");

            if (ssl || V2XConfig.getServerVerCode() == V2xConstants.SERVER_VER_CODE_1) {
                urlBuffer.append(String.format("wss://%s/api/ws", url));
            } else {
                urlBuffer.append(String.format("ws://%s/api/ws", url));
            }

            // Version 2 sends only hasKey=1 with the token; any other version also passes OpenID
            // and TypeID from the cached login.
            if (V2XConfig.getServerVerCode() == V2xConstants.SERVER_VER_CODE_2) {
                urlBuffer.append("?hasKey=1");
            } else {
                LoginCacheInfo cacheInfo = LoginManager.getInstance().getLoginUserInfo();

                urlBuffer.append("?");
                urlBuffer.append("OpenID=");
                urlBuffer.append(cacheInfo.getOpenId());
                urlBuffer.append("&TypeID=");
                urlBuffer.append(cacheInfo.getTypeId());
            }
            // The token is read at each build, so a refreshed token takes effect on the next
            // connect.
            urlBuffer.append("&token=");
            urlBuffer.append(LoginManager.getInstance().getLoginUserToken());
        }
        return urlBuffer.toString();
    }

    @Override
    public boolean needsReconnect(String url) {
        synchronized (LOCK) {
            return session == null || session.state == 0 ||
                    TextUtils.isEmpty(url) || !TextUtils.equals(session.url, url);
        }
    }

    @Override
    public void disconnect() {
        if (session != null) {
            close(session.url);
        }
    }

    @Override
    public Boolean send(String url, String text) {
        synchronized (LOCK) {
            if (isConnected(url)) {
                Logger.verbose(TAG, "send :" + text);
                return session.socket.send(text);
            }
            return false;
        }
    }

    @Override
    public SocketSession getSession(String url) {
        return session;
    }

    @Override
    public SocketSession connect(String url) {
        synchronized (LOCK) {
            // Returns null after starting a new socket; the session is only open once onOpen sets
            // state 1. A socket still opening to this url is waited for, not opened twice.
            if (TextUtils.isEmpty(url) || isConnected(url)
                    || (session != null && session.state == 2 && TextUtils.equals(session.url, url))) {
                return session;
            }
            // Switching servers closes the old session first; the new session below replaces it,
            // so later callbacks from the old socket no longer change state.
            if (session != null && !TextUtils.equals(url, session.url)) {
                close(session.url);
            }

            String websocketUrl = buildUrl(url);
            Logger.debug(TAG, "connect ws url: " + url);
            Request request = new Request.Builder()
                    .get()
                    .url(websocketUrl)
                    .build();
            // The socket opens asynchronously and socketListener receives its events.
            WebSocket webSocket = httpClient.newWebSocket(request, socketListener);
            // Stays in state 2 until onOpen sets 1 or a close or failure sets 0.
            session = new SocketSession(webSocket, url, (byte) 2);
            return null;
        }
    }

    /**
     * Only the socket of the current session changes its state; events of a socket already
     * replaced are ignored.
     */
    public static void setSessionState(OkHttpSocketClient client, WebSocket socket, byte state) {
        synchronized (LOCK) {
            if (client.session != null && client.session.socket == socket) {
                client.session.state = state;
            }
        }
    }

}
