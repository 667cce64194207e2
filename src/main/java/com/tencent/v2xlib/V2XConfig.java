/*
 * Static setters that write SDK options into the shared Config fields that the rest of the library
 * reads. Most store their argument as given. The server URL setters keep only scheme, host and
 * port and fill in a default port, and setControlServerURL also picks the server version from the
 * path. setCollisionType also closes the current socket session so the link is rebuilt with the
 * new mode. setServerVerCode and setControlServerURL both write the server version, so the later
 * call wins.
 */
package com.tencent.v2xlib;

import android.net.Uri;
import android.text.TextUtils;

import com.nordarix.ilog.Logger;
import com.tencent.v2xlib.constants.V2xConstants;

import app.locator.Config;
import app.locator.Defaults;
import app.v2x.net.SocketClient;
import app.v2x.net.SocketSession;
import app.v2x.net.WsServerManager;

import java.util.List;

/**
 *   V2X 扩展接口
 */

public class V2XConfig {
    private static final String TAG = "V2XConfig";

    public static void setCollisionType(int collisionType) {
        Config.collisionType = collisionType;
        SocketClient client = WsServerManager.SingletonHolder.instance.delegate;
        SocketSession session = null;
        if (client != null) {
            session = client.getSession(null);
        }
        if (session != null) {
            WsServerManager server = WsServerManager.SingletonHolder.instance;
            String addr = session.url;
            // Closing the current session restarts the link on the next server poll, with the new
            // mode. Without a client or session, only the mode is stored.
            server.delegate.close(addr);  // 重启链接
        }
    }

    /**
     * 返回server版本号
     */
    public static int getServerVerCode() {
        return Config.serverVerCode;
    }

    @Deprecated
    public static void setServerVerCode(int verCode) {
        // Only the two known version codes are accepted. Any other value is logged and leaves the
        // stored code unchanged, and a later setControlServerURL overwrites whatever this sets.
        if (verCode != V2xConstants.SERVER_VER_CODE_1 && verCode != V2xConstants.SERVER_VER_CODE_2) {
            Logger.error(TAG, "setServerVerCode error! verCode:" + verCode);
            return;
        }
        Config.serverVerCode = verCode;
    }

    public static void setCarType(int carType) {
        Config.carType = carType;
    }

    /**
     * 上报云服务地址
     */
    public static boolean setControlServerURL(String serviceUrl) {

        // The scheme prefix check is case sensitive. A null, empty or non-http(s) value returns
        // false and leaves serverUrl and serverVerCode as they were.
        if (!TextUtils.isEmpty(serviceUrl) && (serviceUrl.startsWith("http://") || serviceUrl.startsWith("https://"))) {
            //得到url对象
            Uri uri = Uri.parse(serviceUrl);
            int port = uri.getPort() == -1 ? ("https".equals(uri.getScheme()) ? 443 : 80) : uri.getPort();
            Config.serverUrl = new StringBuffer(uri.getScheme())
                    .append("://")
                    .append(uri.getHost())
                    .append(":").append(port).toString();
            // The path is used only to choose the version and is not kept in serverUrl.
            List<String> paths = uri.getPathSegments();
            if (paths != null && !paths.isEmpty() && TextUtils.equals("api", paths.get(0))) {
                Config.serverVerCode = V2xConstants.SERVER_VER_CODE_1; // server版本号
            } else {
                Config.serverVerCode = V2xConstants.SERVER_VER_CODE_2;
            }
            Logger.debug(TAG, "setControlServerURL :" + Config.serverUrl
                    + " verCode:" + Config.serverVerCode);
            return true;
        }
        return false;
    }

    public static void setHighPrecisionGpsEnable(String param) {
        String testServerUrl = Config.testServerUrl;
    }


    public static void setIsLog(boolean isLog) {
        Config.loggingEnabled = isLog;
    }


    public static void setIsShowToast(boolean isShow) {
        Config.showToast = isShow;
    }


    public static void setIsSimulator(boolean isSimulator) {
        Config.simulatorMode = isSimulator;
    }

    public static void setLaneLocationEnable(boolean enabled) {
        Config.laneLocationEnabled = enabled;
    }

    // 设置切换到 本地计算模式
    public static boolean setLocalCompute(boolean enabled) {
        int stage = Defaults.ZERO;
        // Enabling is refused with false and offlineMode is left untouched. Only disabling is
        // stored, returning true.
        if (enabled) {
            return false;
        }
        Config.offlineMode = enabled;
        return true;
    }

    public static void setLocalObuTestUrl(String localObuTestUrl) {
        Config.localObuTestUrl = localObuTestUrl;
    }

    public static void setPostTypeWgs84(boolean enabled) {
        Config.postTypeWgs84 = enabled;
    }

    public static void setRequestTimer(long timer) {
        Config.minIntervalMs = timer;
    }


    public static void setSendGsp02(boolean enable) {
        Config.sendGcj02 = enable;
    }


    public static void setTestServerURL(String testServerURL) {
        // Null, empty or a value without a scheme is stored as given; null or empty clears the base
        // path. Any other value is cut down to scheme, host and port, so its path and query are
        // dropped.
        if (!TextUtils.isEmpty(testServerURL) && Uri.parse(testServerURL).getScheme() != null) {
            //得到url对象
            Uri uri = Uri.parse(testServerURL);
            int port = uri.getPort() == -1 ? ("https".equals(uri.getScheme()) ? 443 : 80) : uri.getPort();
            testServerURL = new StringBuffer(uri.getScheme()).append("://")
                    .append(uri.getHost())
                    .append(":").append(port).toString();
        }
        Config.testServerUrl = testServerURL;
        Logger.debug(TAG, "setTestServerURL :" + Config.testServerUrl);
    }

    public static void setUpdateServerTimer(long updateServerTimer) {
        Config.updateServerIntervalMs = updateServerTimer;
    }

    /**
     * 使用外部定位源数据
     */
    public static void setUseCustomGps(boolean use) {
        Config.useCustomGps = use;
    }

    /**
     * 设置本地web服务端口号
     *
     * @return true:success  false: fail
     */
    public static boolean setWebServerPort(int port) {
        // Zero is accepted. Only negative ports are rejected, without changing Config.
        if (port < 0) return false;
        Config.serverPort = port;
        Logger.debug(TAG, "setWebServerPort :" + port);
        return true;
    }

}
