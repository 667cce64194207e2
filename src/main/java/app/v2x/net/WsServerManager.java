/*
 * Singleton that finds a WebSocket server, keeps a connection to it and sends the vehicle's state
 * over it. init must run first: it builds TLS from the platform's default trust store and creates
 * the OkHttpSocketClient delegate that each SocketClient method forwards to. Three RxJava interval
 * loops drive connecting: startDetectServer asks an HTTP API for a server address near the current
 * GPS fix and connects to it, startReconnectTimer reconnects to a fixed url when needed, and
 * startConnectLoop refreshes the login token and connects if not open. Each loop is stored in
 * subscription, which disconnect disposes, and on error each restarts itself after
 * Config.updateServerIntervalMs. sendCarInfo turns the GPS fix into a VehicleV2, wraps it in a
 * WSMessage and sends it, with a coordinate prefix for some server versions.
 */
package app.v2x.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.nordarix.ilog.Logger;
import com.tencent.v2xlib.V2XConfig;
import com.tencent.v2xlib.constants.V2xConstants;
import com.tencent.v2xlib.V2XModule;
import com.tencent.v2xlib.bean.GPSInfo;
import com.tencent.v2xlib.bean.GetServerReq;
import com.tencent.v2xlib.bean.GetServerRes;
import com.tencent.v2xlib.bean.PosV2;
import com.tencent.v2xlib.bean.WSMessage;
import com.tencent.v2xlib.bean.base.BaseResponse;
import com.tencent.v2xlib.bean.vehicle.VehicleV2;
import com.tencent.v2xlib.listener.SdkListenerHolder;
import com.tencent.v2xlib.login.LoginManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.locator.Config;
import app.locator.GpsHolder;
import app.network.ApiClient;
import app.util.CoordinateConverter;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WsServerManager implements SocketClient {

    private static final String TAG = "c";

    /**
     * Maps the ptcType string from GPS info to the numeric type sent to the server; other strings
     * fall back to Config.carType.
     */
    public static final Map<String, Integer> VEHICLE_TYPE_CODES;
    static {
        // Keys are exact lowercase strings; a null or unknown ptcType simply misses the HashMap
        // lookup and takes the fallback.
        VEHICLE_TYPE_CODES = new HashMap<String, Integer>(){{
            put("car", V2xConstants.objType.V2XObjTypeCars);
            put("truck", V2xConstants.objType.V2XObjTypeTrunk);
            put("police", V2xConstants.objType.V2XObjTypePolice);
        }};
    }

    /**
     * Written under synchronized(this) in handleServerInfo; volatile so readers outside the lock
     * see the latest response.
     */
    public volatile GetServerRes serverInfo;           //获取到的ws服务器地址
    /**
     * Last result of LoginManager.updateTokenIfNeed(true), deciding whether reconnectIfNeeded
     * passes true or false on the next tick.
     */
    public boolean tokenReady;
    public Gson gson;
    /**
     * Holds whichever interval loop was started last; each start method overwrites it and
     * disconnect disposes it.
     */
    public Disposable subscription;
    /**
     * Created by init; every SocketClient method but getSession uses it with no null check.
     */
    public SocketClient delegate;
    /**
     * Also passed to OkHttpSocketClient through SocketConfig, so it receives every forwarded
     * socket event.
     */
    public CloudWebSocketListener listener;
    public SdkListenerHolder listenerHolder;

    @Override
    public SocketSession connect(String url) {
        return delegate.connect(url);
    }

    @Override
    public Boolean send(String url, String text) {
        return delegate.send(url, text);
    }

    @Override
    public void disconnect() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
        delegate.disconnect();
    }

    @Override
    public boolean isConnected(String url) {
        return delegate.isConnected(url);
    }

    @Override
    public Boolean close(String url) {
        return delegate.close(url);
    }

    @Override
    public SocketSession getSession(String url) {
        if (delegate != null) {
            return delegate.getSession(url);
        }
        return null;
    }

    @Override
    public boolean needsReconnect(String url) {
        return delegate.needsReconnect(url);
    }

    /**
     * The instance is created when the holder is first touched; OkHttpSocketClient reaches it
     * directly in offline mode.
     */
    public static class SingletonHolder {
        public static WsServerManager instance = new WsServerManager();
    }

    public static WsServerManager getInstance() {
        return SingletonHolder.instance;
    }

    public void init(Context context) {
        listenerHolder = V2XModule.getInstance().getSdkListenerHolder();
        gson = new Gson();
        listener = new CloudWebSocketListener(listenerHolder);
        SocketConfig.Builder builder = new SocketConfig.Builder(context);
        builder.listener = listener;
        builder.pingInterval = 30L;
        builder.timeout = 60L;
        X509TrustManager trustManager;
        SSLSocketFactory sslSocketFactory;
        try {
            trustManager = defaultTrustManager();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Only the trust managers are supplied; null key managers mean no client certificate,
            // and null randomness leaves the default.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Security setup failures surface as IllegalStateException, before the delegate
            // exists.
            throw new IllegalStateException(e);
        }
        builder.sslSocketFactory = sslSocketFactory;
        builder.trustManager = trustManager;
        SocketConfig socketConfig = new SocketConfig(builder);
        delegate = new OkHttpSocketClient(socketConfig);
    }

    private static X509TrustManager defaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the system default trust anchors; the first
        // X509TrustManager it yields is returned.
        factory.init((KeyStore) null);
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * 以一定的间隔检测WS服务器是否可以连接
     * 获取到服务器地址后连接WS服务
     *
     * @param delay 延迟时间
     */
    public void startDetectServer(String wsUrl, long delay, GpsHolder gpsHolder) {
        Logger.debug(TAG, "startDetectWsServer");
        // Each tick asks for a server address; any error ends this stream, and the error handler
        // starts a new one after Config.updateServerIntervalMs.
        subscription = Observable.interval(delay, Config.updateServerIntervalMs, java.util.concurrent.TimeUnit.MILLISECONDS)
                .flatMap(tick -> {
                    return requestServerInfo(gpsHolder, wsUrl, tick);
                })
                .flatMap(baseResponse -> {
                    return handleServerInfo(baseResponse);
                })
                .subscribe(o -> {
                }, throwable -> {
                    onDetectFailureWithInfo(wsUrl, gpsHolder, throwable);
                });

    }

    /**
     * Emits nothing until both a GPS fix and a logged-in user exist, so early ticks pass without
     * error. Otherwise it posts heading, lat and lon, with 0.0 as the fourth field, as JSON to the
     * getServer endpoint at wsUrl using ApiClient's schedulers.
     */
    public static ObservableSource<? extends BaseResponse> requestServerInfo(GpsHolder gpsHolder, String wsUrl, Long tick) {
        if (gpsHolder.getGpsInfo() != null && LoginManager.getInstance().isUserLogin()) {
            ApiClient apiClient = ApiClient.getInstance();
            GPSInfo gpsInfo = gpsHolder.getGpsInfo();
            GetServerReq req = new GetServerReq(gpsInfo.heading, gpsInfo.lat, gpsInfo.lon, 0.0);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), apiClient.gson.toJson(req));
            return apiClient.vehicleApi.getServer(wsUrl, body).compose(apiClient.applySchedulers());
        }
        return Observable.empty();
    }

    /**
     * Uses only the first element of rspdata; a null response, a null list or an empty list is
     * ignored. The cached serverInfo changes only when different, yet connect runs on every
     * response, and OkHttpSocketClient.connect returns early when that url is already open or
     * opening.
     */
    private ObservableSource<Object> handleServerInfo(BaseResponse baseResponse) {
        if (baseResponse != null && baseResponse.rspdata != null && !((List) baseResponse.rspdata).isEmpty()) {
            GetServerRes serverRes = (GetServerRes) ((List) baseResponse.rspdata).get(0);

            synchronized (this) {
                if (!serverRes.equals(serverInfo)) {
                    serverInfo = serverRes;
                }
            }
            String url = serverRes.getWsUrl();
            delegate.connect(url);
        }
        return Observable.empty();
    }

    /**
     * Connects only when needsReconnect says so; map passes the returned empty Observable on as a
     * plain value, and it is ignored.
     */
    public Observable connectIfClosed(String wsUrl, Long tick) {
        if (delegate.needsReconnect(wsUrl)) {
            delegate.connect(wsUrl);
        }
        return Observable.empty();
    }

    /**
     * With a null holder or no GPS fix, the message goes out with an empty msg and no coordinate
     * prefix. Returns true in every case; the result of the send is not passed back.
     */
    public boolean sendCarInfo(GpsHolder gpsHolder, String naviInfo) {
        VehicleV2 vehicleV2 = null;
        if (gpsHolder != null && gpsHolder.getGpsInfo() != null) {
            GPSInfo g = gpsHolder.getGpsInfo();
            vehicleV2 = new VehicleV2();
            vehicleV2.sid = gpsHolder.deviceId;

            // When Config.sendGcj02 is set the position goes out converted to GCJ-02; the converter
            // returns {lon, lat}, hence index 1 for lat.
            if (Config.sendGcj02) {
                double[] convertedLocation = CoordinateConverter.wgs84ToGcj02(g.lon, g.lat);
                vehicleV2.pos = new PosV2(convertedLocation[1], convertedLocation[0]);
            } else {
                vehicleV2.pos = new PosV2(g.lat, g.lon); //发送wgs84坐标
            }
            vehicleV2.speed = g.speed;
            vehicleV2.heading = g.heading;
            vehicleV2.timeStamp = System.currentTimeMillis();

            if (VEHICLE_TYPE_CODES.containsKey(g.ptcType)) {
                vehicleV2.ptcType = VEHICLE_TYPE_CODES.get(g.ptcType);
            } else {
                // A car type of -1 falls back to code 1, the same code as "car".
                vehicleV2.ptcType = Config.carType == -1 ? V2xConstants.objType.V2XObjTypeCars : Config.carType;
            }

            try {
                // A naviInfo that fails to parse is logged and naviPos stays unset; the vehicle is
                // still sent.
                if (!TextUtils.isEmpty(naviInfo)) {
                    vehicleV2.naviPos = gson.fromJson(naviInfo, Object.class);
                }
            } catch (Exception e) {
                Log.e(TAG, "sendCarInfo：-> vehicleV2.naviPos:" + Log.getStackTraceString(e));
            }
        }

        WSMessage msg = new WSMessage();
        msg.msg = vehicleV2 != null ? gson.toJson(vehicleV2) : "";

        // Endpoint priority: server version 1 first, then debugMode, then collision type 1 with or
        // without postTypeWgs84, else collision.
        msg.api = Config.serverVerCode == V2xConstants.SERVER_VER_CODE_1 ? "/api/carinfo" :
                Config.debugMode ? "/api/collision/debug" :
                        (Config.collisionType == V2xConstants.WS_TYPE_AROUND_COLLISION ? Config.postTypeWgs84 ?
                                "/api/twin/app/obu" : "/api/twin/app" : "/api/collision");


        // Example: server version other than 1, debugMode off, collisionType equal to
        // WS_TYPE_AROUND_COLLISION and postTypeWgs84 set give api "/api/twin/app/obu".
        String json = gson.toJson(msg);

        //服务器版本非1且非离线模式时，使用低版本协议：坐标前缀 + JSON（需有定位）
        if (V2XConfig.getServerVerCode() != V2xConstants.SERVER_VER_CODE_1 && !Config.offlineMode && vehicleV2 != null) {
            PosV2 posV2 = vehicleV2.pos;
            double lat = posV2.lat;
            double lng = posV2.lng;
            StringBuffer buffer = new StringBuffer();
            // Locale.US makes the decimal separator a point, which the replace calls remove; lat
            // is forced to exactly two integer and three fraction digits, lng to three and three,
            // so 5.5 becomes "05500".
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
            numberFormat.setMaximumFractionDigits(3);
            numberFormat.setMinimumFractionDigits(3);
            numberFormat.setMinimumIntegerDigits(2);
            numberFormat.setMaximumIntegerDigits(2);
            String lat_s1 = numberFormat.format(lat);
            lat_s1 = lat_s1.replace(".", "");
            numberFormat.setMinimumIntegerDigits(3);
            numberFormat.setMaximumIntegerDigits(3);
            String lng_s1 = numberFormat.format(lng);
            lng_s1 = lng_s1.replace(".", "");
            String hearHex = "01";
            // Order is lat digits but the last, lng digits but the last, then the last lat digit
            // and the last lng digit. Example: lat 31.2304 and lng 121.4737 give "31230" and
            // "121474", so the prefix is "01" + "3123" + "12147" + "0" + "4" = "0131231214704",
            // with the JSON right after it.
            buffer.append(hearHex)
                    .append(lat_s1.substring(0, lat_s1.length() - 1))
                    .append(lng_s1.substring(0, lng_s1.length() - 1))
                    .append(lat_s1.substring(lat_s1.length() - 1))
                    .append(lng_s1.substring(lng_s1.length() - 1));
            String jsonPack = buffer.toString() + json;
            // A null url lets OkHttpSocketClient send on whatever session is open; nothing is sent
            // when none is.
            delegate.send(null, jsonPack);
        } else {
            delegate.send(null, json);
        }

        if (Config.debugMode) {
            // Without a GPS fix there is no vehicle time stamp to report.
            if (vehicleV2 != null && listenerHolder != null && listenerHolder.getDebugInfoListener() != null) {
                listenerHolder.getDebugInfoListener().onSendMsg(vehicleV2.timeStamp);
            }
        }
        return true;
    }

    /**
     * 启动定时间隔连接WS服务
     *
     * @param delay 延迟时间
     */
    public void startReconnectTimer(String wsUrl, long delay) {
        // Reconnects to the fixed wsUrl instead of asking for a server address; errors restart
        // this timer through onDetectFailure.
        subscription = Observable.interval(delay, Config.updateServerIntervalMs, TimeUnit.MILLISECONDS)
                .map(tick -> connectIfClosed(wsUrl, tick))
                .subscribe(o -> {
                }, throwable -> {
                    onDetectFailure(wsUrl, throwable);
                });
    }

    private void onConnectError(String wsUrl, Throwable throwable) {
        // The failed stream has already ended, so the loop simply restarts after one interval.
        startConnectLoop(wsUrl, Config.updateServerIntervalMs);
    }

    private void onDetectFailure(String wsUrl, Throwable throwable) {
        Logger.debug(TAG, "startDetectWsServer：" + throwable.getMessage());
        // Logs and then restarts startReconnectTimer after one full interval.
        startReconnectTimer(wsUrl, Config.updateServerIntervalMs);
    }

    private void onDetectFailureWithInfo(String wsUrl, GpsHolder gpsHolder, Throwable throwable) {
        Logger.debug(TAG, "startDetectWsServer：" + throwable.getMessage());
        // Restarts server detection with the same wsUrl and holder after one interval.
        startDetectServer(wsUrl, Config.updateServerIntervalMs, gpsHolder);
    }

    public void startConnectLoop(String wsUrl, long delay) {
        Logger.debug(TAG, "connectWsServerV2");
        // A forced token update (argument true) runs before the first tick, and its result seeds
        // tokenReady.
        tokenReady = (LoginManager.getInstance().updateTokenIfNeed(true));
        subscription = Observable.interval(delay, Config.updateServerIntervalMs, TimeUnit.MILLISECONDS)
                .flatMap(tick -> {
                    return reconnectIfNeeded(wsUrl, tick);
                })
                .subscribe(o -> {
                }, throwable -> {
                    onConnectError(wsUrl, throwable);
                });
    }

    private ObservableSource<Object> reconnectIfNeeded(String wsUrl, Long tick) {
        // Until updateTokenIfNeed(true) has returned true, each tick repeats that call; afterwards
        // ticks call it with false and drop the result.
        if (!tokenReady) {
            tokenReady = LoginManager.getInstance().updateTokenIfNeed(true);
        } else {
            LoginManager.getInstance().updateTokenIfNeed(false);
        }
        // Connects only for a logged-in user whose socket is not open; a socket still opening
        // returns early inside OkHttpSocketClient.connect.
        if (!delegate.isConnected(wsUrl) && LoginManager.getInstance().isUserLogin()) {
            delegate.connect(wsUrl);
        }
        return Observable.empty();
    }
}
