/*
 * Android service that keeps the HTTP and WebSocket servers running in the foreground and hands
 * bound clients a binder for pushing cloud messages out over WebSocket. onCreate posts the
 * foreground notification, the servers are started on bind, and onDestroy releases them and ends
 * the process. Static helpers let any Context start, stop or probe the service.
 */
package com.tencent.server;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.nordarix.ilog.Logger;
import com.tencent.v2xlib.R;

import java.io.IOException;
import java.util.Iterator;

public class HttpWsService extends Service {
    private static final String TAG = "WsService";
    private static final String ChannelId = "WsService";
    /**
     * Launch service
     */
    public static void startServices(Context cxt) {
        // From API 26 a service started from the background must be started with
        // startForegroundService, and it must then call startForeground promptly; onCreate does
        // that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            cxt.startForegroundService(new Intent(cxt, HttpWsService.class));
        } else {
            cxt.startService(new Intent(cxt, HttpWsService.class));
        }
    }
    /**
     * 服务是否已启动
     */
    public static boolean isRunning(Context context) {
        if (context == null)
            return false;
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Scans the services reported by ActivityManager and matches on this class's fully
        // qualified name. An empty list yields false.
        Iterator<ActivityManager.RunningServiceInfo> iter = manager.getRunningServices(
                Integer.MAX_VALUE).listIterator();
        while (iter.hasNext()) {
            ActivityManager.RunningServiceInfo service = iter.next();
            if (service.service.getClassName().equals(
                    HttpWsService.class.getName())) {
                return true;
            }
        }
        return false;
    }
    public static void stopService(Context context) {
        context.stopService(new Intent(context, HttpWsService.class));
    }

    private Notification createForegroundNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The class name serves as the channel id, and the builder below uses the same id so that
        // the notification is posted on this channel.
        final String id = HttpWsService.class.getName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 用户可以看到的通知渠道的名字.
            CharSequence name = TAG;
            // 用户可以看到的通知渠道的描述
            String description = "Http and ws server";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            // 配置通知渠道的属性
            channel.setDescription(description);
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            channel.enableLights(false);
            // 设置通知出现时的震动（如果 android 设备支持的话）
            channel.enableVibration(false);
            // 最后在notificationmanager中创建该通知渠道
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, id)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(TAG)
                .setContentText(TAG + " is Running")
                .setWhen(System.currentTimeMillis());
        return builder.build();
    }

    /**
     * An IOException is only logged. The service and its binder stay alive without servers, so
     * forwarded messages are dropped until a later bind succeeds.
     */
    private void initHttpWsServer(Context context) {
        Log.d(TAG, "initHttpWsServer");
        try {
            HttpWsServerHolder.getInstance().startServer(context);
        } catch (IOException e) {
            e.printStackTrace();
            Logger.error(TAG, "initHttpWsServer: " + e.getMessage());
        }
    }
    private void stopV2xServer() {
        stopForeground(true);
        HttpWsServerHolder.getInstance().releaseServer();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        // The servers start here, not in onCreate or onStartCommand. A service launched only
        // through startServices therefore serves nothing until some client binds.
        initHttpWsServer(this);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
        // The notification id must be nonzero for startForeground to show the notification.
        startForeground(1, createForegroundNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. The intent may
        // then be null, which this method ignores.
        return START_STICKY;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        stopV2xServer();
        // Terminates the whole process once the servers are released, so every other component in
        // the process stops with it.
        System.exit(0);
    }

    /**
     * The binder returned from onBind. Each call is forwarded to the shared server holder; for
     * cross-process callers it runs on a binder thread.
     */
    private final IWsAidlInterface.Stub binder = new IWsAidlInterface.Stub() {
        @Override
        public void onCloudWsMsg(String msg) {
            HttpWsServerHolder.getInstance().onCloudWsMsg(msg);
        }
    };
}
