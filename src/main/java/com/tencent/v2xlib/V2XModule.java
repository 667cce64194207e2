/*
 * Singleton entry point of the SDK that ties setup, background services and client callbacks
 * together. init runs once with an Activity: it keeps the application context, creates the
 * listener holder, tracks activities and prepares login, handler, toast and OBU assets. start then
 * launches and binds V2xServices, whose connection fills the service reference used by the GPS and
 * car info calls, and binds the local relay service. Listener setters only store callbacks in the
 * holder, and stop releases them and unbinds both services.
 */
package com.tencent.v2xlib;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.nordarix.ilog.Logger;
import com.nordarix.ilog.LoggerHelper;
import com.tencent.server.WsServiceManager;
import com.tencent.v2xlib.bean.CurState;
import com.tencent.v2xlib.bean.GPSInfo;
import com.tencent.v2xlib.listener.AroundInfoListener;
import com.tencent.v2xlib.listener.CollisionInfoListener;
import com.tencent.v2xlib.listener.DebugInfoListener;
import com.tencent.v2xlib.listener.HGpsInfoListener;
import com.tencent.v2xlib.listener.LaneInfoListener;
import com.tencent.v2xlib.listener.SdkListenerHolder;
import com.tencent.v2xlib.listener.TrafficLightInfoListener;
import com.tencent.v2xlib.listener.VideoInfoListener;
import com.tencent.v2xlib.listener.WebInfoListener;
import com.tencent.v2xlib.listener.WebSocketOpenListener;
import com.tencent.v2xlib.login.LoginManager;
import com.tencent.v2xlib.services.V2xServices;
import com.tencent.v2xlib.util.HandlerUtil;
import com.tencent.v2xlib.util.ToastUtil;

import java.lang.ref.WeakReference;

import app.locator.Config;
import app.obu.ObuServiceManager;
import app.util.ActivityTracker;

public class V2XModule {

    private static final String TAG = "V2XModule";

    /**
     * The same connection object is handed to the service in start and in stop, so the bind made
     * in start can be undone.
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.debug(TAG, "V2xServices onServiceConnected");
            V2xServices.ServiceBinder binder = (V2xServices.ServiceBinder) service;
            // v2xService stays null until the service binds. Until then, getCurGpsInfo returns null
            // and setNavCarInfo does nothing.
            v2xService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.debug(TAG, "V2xServices onServiceDisconnected");
            v2xService = null;
        }
    };

    private V2XModule() {
    }

    public static class V2XModuleHolder {
        public static V2XModule instance = new V2XModule();
    }

    public static V2XModule getInstance() {
        return V2XModuleHolder.instance;
    }

    private V2xServices v2xService;

    private SdkListenerHolder listenerHolder;
    /**
     * Static and never cleared, so it doubles as the init guard: after one successful init, every
     * further init returns false, even after stop.
     */
    private static Context context;

    public static double getCurSpeed() {
        return CurState.getSpeed();
    }

    public boolean init(Activity activity) {
        if (context != null) {
            Logger.error(TAG, "already init ,return false !!");
            return false;
        }

        LoggerHelper.initLogger(activity, Config.loggingEnabled);
        // Only the application context is held here. The Activity itself is kept through a weak
        // reference below, so a finished Activity is not pinned.
        this.context = activity.getApplicationContext();
        this.listenerHolder = new SdkListenerHolder();

        ActivityTracker.activityRef = new WeakReference<>(activity);
        (ActivityTracker.application = activity.getApplication()).registerActivityLifecycleCallbacks(ActivityTracker.lifecycleCallbacks);
        LoginManager.init(context);
        HandlerUtil.init();
        ToastUtil.init(context);

        // offlineMode is read once here, so it has to be set before init to affect whether the
        // assets are copied.
        if (!Config.offlineMode){
            ObuServiceManager.copyObuAssets(context);
        }
        Logger.debug(TAG,String.format("init sdk ->  flavor :%s -version :%s -buildTime:%s", "simplify", "1.0.0.17", "2022-06-22 14:54"));
        return true;
    }

    /**
     * 获取当前gps信息
     *
     * @return 如果返回为null 表示未启动
     */
    public GPSInfo getCurGpsInfo() {
        if (v2xService == null) return null;
        return v2xService.getCurGpsInfo();

    }

    /**
     * 送入自定义gps数据
     */
    @Deprecated
    public boolean offerCustomGpsInfo(GPSInfo mHGpsInfo) {
        boolean useCustomGps = Config.useCustomGps;
        return false;
    }

    public SdkListenerHolder getSdkListenerHolder() {
        return listenerHolder;
    }

    /**
     * 接口回调
     */
    @Deprecated
    public boolean setHGpsInfoListener(int interval, HGpsInfoListener listener) {
        // Accepted only in offline mode with a positive interval and a listener. The interval is
        // checked but not stored.
        if (!Config.offlineMode || (interval <= 0) || listener == null) {
            return false;
        }
        listenerHolder.setHGpsInfoListener(listener);
        return true;

    }

    /**
     * 设置当前车型
     */
    public void setNavCarInfo(String navCarInfo) {
        if (v2xService != null) {
            v2xService.setNavCarInfo(navCarInfo);
        }
    }

    /**
     * 周围车辆回调
     */
    public void setV2XAroundInfoListener(boolean isDataTrnTrm, AroundInfoListener listener) {
        // listenerHolder is created in init, so this and the other listener setters throw
        // NullPointerException if called before init.
        listenerHolder.setAroundInfoListener(isDataTrnTrm, listener);
    }


    /**
     * 碰撞回调
     */
    public void setV2XCollisionInfoListener(boolean isDataTrnTrm, CollisionInfoListener listener) {
        listenerHolder.setmColListener(isDataTrnTrm, listener);
    }

    /**
     * 车道回调
     */
    @Deprecated
    public void setV2XLaneInfoListener(LaneInfoListener listener) {
        listenerHolder.setmLaneListener(listener);
    }

    /**
     * 交通灯信息回调
     */
    public void setV2XTrafficLightInfoListener(boolean isDataTrnTrm, TrafficLightInfoListener listener) {
        listenerHolder.setmTrafficlightListener(isDataTrnTrm, listener);
    }

    public void setV2XVideoInfoListener(VideoInfoListener listener) {
        listenerHolder.setmVideoInfoListener(listener);
    }

    /**
     * 网页数据回调
     */
    public void setV2XWebInfoListener(WebInfoListener listener) {
        listenerHolder.setmWebMsgListener(listener);

    }

    /**
     * 初始化网页成功回调
     */
    public void setV2XWebSocketOpenListener(WebSocketOpenListener listener) {
        listenerHolder.setWebSocketOpenListener(listener);

    }

    /**
     * 调试信息回调
     */
    public void setV2XDebugInfoListener(DebugInfoListener debugInfoListener) {
        listenerHolder.setDebugInfoListener(debugInfoListener);
    }

    /**
     * 启动服务
     */
    public boolean start() {
        Logger.debug(TAG, "V2XModule start");
        // start checks neither for a prior init nor for a running service, and always reports
        // true.
        V2xServices.startV2xServices(context, connection);
        // the local relay of the cloud frames
        WsServiceManager.getInstance().bindServices(context);
        return true;
    }

    /**
     * 停止服务
     */
    public boolean stop() {
        // The null check lets stop run before init without failing on the listeners.
        if (listenerHolder != null) {
            listenerHolder.releaseAll();
        }
        WsServiceManager.getInstance().unBindService(context);
        // The reference is cleared first, so getCurGpsInfo returns null at once. The connection is
        // passed only when a bind had completed; otherwise null is passed.
        if (v2xService != null) {
            v2xService = null;
            V2xServices.stopV2xServices(context, connection);
        } else {
            V2xServices.stopV2xServices(context, null);
        }

        return true;
    }

}
