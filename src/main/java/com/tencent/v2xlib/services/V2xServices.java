/*
 * Bound foreground Android service that owns the V2X pipeline. onCreate shows a foreground
 * notification and calls startV2x, which builds a queue shared by a LocationHub and a
 * V2xProcessor. In offline mode startV2x starts the local OBU service and connects to it over a
 * web socket; otherwise it wires GPS updates into the hub and starts the processor. onDestroy
 * calls stopV2x, which removes location, sensor and lifecycle listeners, disposes the processor
 * timer, disconnects the socket, stops the OBU service and resets the collision notifier. Clients
 * reach the instance through ServiceBinder after startV2xServices binds it.
 */
package com.tencent.v2xlib.services;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.nordarix.ilog.Logger;
import com.tencent.v2xlib.R;
import com.tencent.v2xlib.bean.GPSInfo;
import com.tencent.v2xlib.notify.ColNotifyManager;
import com.tencent.v2xlib.util.ThreadPoolManager;
import com.tencent.v2xlib.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import app.locator.Config;
import app.locator.GpsLocationAdapter;
import app.locator.LaneTracker;
import app.locator.LocationHelper;

import app.v2x.net.WsServerManager;
import app.obu.ObuServiceManager;
import app.util.ActivityTracker;
import app.v2x.GpsLocationListener;
import app.v2x.LocationHub;
import app.v2x.V2xProcessor;

public class V2xServices extends Service {
    private final static String TAG = "V2xServices";

    //核心实现部分：启动V2X通讯
    private LocationHub locationHub;
    private V2xProcessor v2xProcessor;
    /**
     * startV2x hands this same queue instance to both LocationHub and V2xProcessor, and stopV2x
     * clears it and sets it to null.
     */
    private BlockingQueue queue;

    private boolean startCv2xObuServer(){
        if (Config.offlineMode){
            //使用本地算力
            Logger.debug(TAG, "startService Cv2xService.");
            ObuServiceManager.startObuService(this);
            //使用本地算力时，连接本地obu服务器
            String localIp = "127.0.0.1:4243";
            if (!TextUtils.isEmpty(Config.localObuTestUrl)){
                localIp = Config.localObuTestUrl;
            }
            //连接本地的 Obu 服务器
            WsServerManager.SingletonHolder.instance.connectIfClosed(localIp, 1000L);
            return true;
        }
        return false;
    }

    /**
     * Tears down in order: the activity lifecycle hook, location updates and lane sensors, the
     * processor timer, socket and thread pool, the queue, the OBU service and the collision
     * notifier. Each object-specific step is null-checked, so this also runs when startV2x never
     * did; it always returns true.
     */
    private boolean stopV2x(){
        Logger.debug(TAG,"v2xModule stop !");
        if (ActivityTracker.application!=null){
            ActivityTracker.application.unregisterActivityLifecycleCallbacks(ActivityTracker.lifecycleCallbacks);
        }
        if (locationHub!=null){
            // GPS updates are removed only while the helper's context is still alive. The shared
            // static LocationHelper instance itself is not cleared here.
            if (locationHub.locationHelper!=null && locationHub.locationHelper.contextRef.get()!=null ){
                locationHub.locationHelper.locationManager.removeUpdates(locationHub.locationHelper.gpsAdapter);
            }
            // Lane teardown is tied to the same laneLocationEnabled flag under which startV2x
            // starts the hub's lane tracking.
            if (Config.laneLocationEnabled) {
                if (locationHub.laneLocator != null
                        && locationHub.laneLocator.contextRef.get() != null) {
                    locationHub.laneLocator.handler.removeCallbacksAndMessages(null);
                    locationHub.laneLocator.orientationSensor.listenerRegistry.listeners.remove(locationHub.laneLocator.laneListener);
                    locationHub.laneLocator.orientationSensor.sensorManager.unregisterListener(locationHub.laneLocator.orientationSensor.sensorHandler);
                    locationHub.laneLocator.running = true;
                }
            }
            locationHub = null;
        }
        if (v2xProcessor!=null){
            // The timer is disposed only if it is still live, and then the reference is dropped
            // either way.
            if (v2xProcessor.timerSubscription!=null &&
                    !v2xProcessor.timerSubscription.isDisposed()) {
                v2xProcessor.timerSubscription.dispose();
            }
            v2xProcessor.timerSubscription = null;
            // The socket manager and the thread pool are process-wide singletons, so these calls
            // act on shared objects and not only on this processor.
            WsServerManager.SingletonHolder.instance.disconnect();
            ThreadPoolManager.getInstance().release();
            v2xProcessor.running = false;
            v2xProcessor = null;
        }
        if (queue!=null){
            queue.clear();
            queue = null;
        }

        // The OBU service is stopped by component name whether or not offline mode started it.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(getPackageName(), ObuServiceManager.OBU_SERVICE));
        stopService(intent);

        ColNotifyManager.getInstance().release();

        return true;
    }

    /**
     * Returns null before startV2x has created the processor and after stopV2x has cleared it.
     */
    public GPSInfo getCurGpsInfo(){
        if (v2xProcessor==null){
            return null;
        }
        return v2xProcessor.locationStore.getGpsInfo();
    }

    public void setNavCarInfo(String navCarInfo){
        // While no processor exists the value is dropped, not stored for later.
        if (v2xProcessor!=null){
            v2xProcessor.navCarInfo = navCarInfo;
        }
    }

    /**
     * Always returns true. The queue is bounded at 1024 entries. In offline mode only the OBU
     * connection is set up: GPS, lane tracking and the processor are not started here.
     */
    public boolean startV2x(){
        Logger.debug(TAG,"v2xModule start ！" + "is_local_compute_capacity：" + Config.offlineMode);
        //1.整体流程代码
        LaneTracker laneTracker = new LaneTracker();
        ArrayBlockingQueue arrayQueue = new ArrayBlockingQueue(1024);
        queue = arrayQueue;
        locationHub = new LocationHub(laneTracker, arrayQueue);
        v2xProcessor = new V2xProcessor(laneTracker, queue,this);
        //2.是否使用本地算力
        if(Config.offlineMode){
            startCv2xObuServer();
        }else{
            //使用云端算力：启动GPS定位（用户自定义GPS时跳过）
            if (Config.useCustomGps) {
                Log.w("c", "startGps return,because of user set custom GPS!");
            } else {
                // Double-checked creation under LocationHelper.lock, so concurrent starts build
                // only one shared helper.
                if (LocationHelper.instance == null) {
                    synchronized (LocationHelper.lock) {
                        if (LocationHelper.instance == null) {
                            LocationHelper.instance = new LocationHelper(this);
                        }
                    }
                }
                LocationHelper locationHelper = LocationHelper.instance;
                locationHub.locationHelper = locationHelper;
                GpsLocationListener gpsListener = new GpsLocationListener(locationHub);
                WeakReference<Context> contextRef = locationHelper.contextRef;
                // With a dead context no adapter is created and no updates are requested, but lane
                // tracking and the processor below still start.
                if (contextRef != null && contextRef.get() != null) {
                    locationHelper.gpsAdapter = new GpsLocationAdapter(gpsListener);
                    // When the GPS provider is off on an initialized helper, the user only sees a
                    // toast and may be sent to the location settings. No updates are requested on
                    // this start.
                    if (!locationHelper.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationHelper.initialized) {
                        ToastUtil.show(locationHelper.contextRef.get(), "\u8bf7\u6253\u5f00GPS\u8bbe\u7f6e");
                        // The settings screen is opened only on API 16 and above, and only from a
                        // live tracked activity.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            WeakReference<Activity> activityRef = ActivityTracker.activityRef;
                            Activity activity = activityRef != null && activityRef.get() != null ? ActivityTracker.activityRef.get() : null;
                            if (activity != null) {
                                activity.startActivityForResult(intent, 0);
                            }
                        }
                    } else {
                        try {
                            // The last known fix, GPS first and network as a fallback, is fed to
                            // the adapter at once, so a position is available before the first
                            // live update.
                            Location lastKnownLocation = locationHelper.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastKnownLocation == null) {
                                lastKnownLocation = locationHelper.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            }
                            if (lastKnownLocation != null) {
                                locationHelper.gpsAdapter.onLocationChanged(lastKnownLocation);
                            }
                            // A minimum distance of 0 means only Config.minIntervalMs limits how
                            // often updates arrive.
                            locationHelper.locationManager.requestLocationUpdates(Config.provider, Config.minIntervalMs, 0.0F, locationHelper.gpsAdapter);
                        } catch (SecurityException e) {
                            ToastUtil.show(locationHelper.contextRef.get(), e.getMessage() + "\u5f02\u5e38");
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Lane tracking needs laneLocationEnabled, while the processor starts on every online
            // start, including with custom GPS.
            if (Config.laneLocationEnabled) {
                locationHub.start(this);
            }
            v2xProcessor.start();
        }
        return true;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    // V2x Service

    public static void startV2xServices(Context context, ServiceConnection connection) {
        // Binds with BIND_AUTO_CREATE, so binding alone creates the service and runs onCreate,
        // which starts V2X. A null context does nothing.
        Logger.debug(TAG, "startV2xServices");
        if (context != null) {
            Intent intent = new Intent(context, V2xServices.class);
            Logger.debug(TAG, "bindService");
            context.bindService(intent, connection, BIND_AUTO_CREATE);
        }
    }

    public static void stopV2xServices(Context context, ServiceConnection connection) {
        // Unbinds the given connection if there is one, then stops the service. The service is
        // destroyed, and stopV2x runs, only once no binding or start request keeps it alive.
        Logger.debug(TAG, "stopV2xServices");
        if (connection != null) {
            Logger.debug(TAG, "unbind v2x Service");
            context.unbindService(connection);
        }
        Intent intent = new Intent(context, V2xServices.class);
        context.stopService(intent);
    }

    /**
     * Gives a bound client the service instance itself, so it can call getCurGpsInfo or
     * setNavCarInfo directly.
     */
    public class ServiceBinder extends Binder {
        public V2xServices getService() {
            return V2xServices.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.debug(TAG, "V2xServices onBind");
        // A new binder is made on each bind, and every one returns the same service.
        return new ServiceBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then starts V2X again.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug(TAG, "V2xServices onCreate");
        // Notification id 1 is posted before startV2x, so the service is in the foreground before
        // any location or socket work begins.
        startForeground(1, createForegroundNotification());
        startV2x();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        Logger.debug(TAG, "V2xServices onDestroy");
        // Runs after stopForeground and releases everything startV2x set up.
        stopV2x();
    }

    /**
     * 兼容android 8.0以上
     */
    private Notification createForegroundNotification() {
        // The channel id is the class name. On API 26 and above a high-importance channel without
        // lights or vibration is created first, because the builder's notification must point to
        // an existing channel there.
        NotificationCompat.Builder builder;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = V2xServices.class.getName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "V2xServices";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);
            notificationChannel.setDescription("v2x Service");
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_logo);
        builder.setContentTitle("v2x");
        builder.setContentText("v2xService is Running");
        builder.setWhen(System.currentTimeMillis());
        return builder.build();
    }

}
