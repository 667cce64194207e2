/*
 * Client-side singleton that binds to HttpWsService and forwards cloud messages through the AIDL
 * interface. bindServices requests the connection, and the ServiceConnection later stores the
 * interface in stub. onCloudWsMsg acts only while stub is set, so messages sent before the
 * connection arrives or after a disconnect are dropped. isRunning reaches the service's static
 * check by reflection, and unBindService clears stub before unbinding.
 */
package com.tencent.server;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.nordarix.ilog.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WsServiceManager {
    private final static String TAG = "WsServiceManager";
    // 启动服务内容意图
    private final static String wsServiceName = "com.tencent.server.HttpWsService";
    private IWsAidlInterface stub;
    /**
     * 对外可调用的服务回调
     */
    public ServiceConnection connection;

    public WsServiceManager() {
        connection = new ServiceConnection() {
            public void onServiceConnected(ComponentName className, IBinder service) {
                Logger.debug(TAG, "onServiceConnected");
                // asInterface returns the service's own binder object when it is in the same
                // process, and a Proxy otherwise.
                stub = IWsAidlInterface.Stub.asInterface(service);
            }

            public void onServiceDisconnected(ComponentName className) {
                Logger.debug(TAG, "onServiceDisconnected");
                stub = null;
            }
        };
    }

    public static class Holder {
        public static WsServiceManager wsServiceManager = new WsServiceManager();

        private Holder() {
        }
    }

    public static WsServiceManager getInstance() {
        return WsServiceManager.Holder.wsServiceManager;
    }

    /**
     * 向服务转发云端ws消息
     *
     * @param jsonStr json格式字符串
     */
    public void onCloudWsMsg(String jsonStr) {
        // A RemoteException is only printed, and that message is lost.
        if (stub != null) {
            try {
                stub.onCloudWsMsg(jsonStr);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断服务是否运行
     *
     * @return 结果值
     */
    public static boolean isRunning(Context context) {
        // Calls HttpWsService.isRunning by name. A missing class or method, or any exception
        // thrown inside it, ends in false rather than propagating.
        try {
            Class<?> clazz = Class.forName(wsServiceName);
            //noinspection rawtypes
            Class[] parameterTypes = {Context.class};
            Method method = clazz.getMethod("isRunning", parameterTypes);
            Object[] args = {context};
            return ((Boolean) (method.invoke(null, args))).booleanValue();
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                | InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 绑定服务
     *
     * @param context 上下文
     * @return 结果值
     */
    public boolean bindServices(Context context) {
        if (context != null) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context.getPackageName(), wsServiceName));
            // A true result only means the bind request was accepted. stub is set later,
            // asynchronously, in onServiceConnected. BIND_AUTO_CREATE creates the service if
            // needed, which triggers onBind and so starts the servers.
            return context.bindService(intent, connection,
                    Context.BIND_AUTO_CREATE);
        }
        return false;
    }

    /*
     * 停止服务
     *
     * @param context 参数
     */
    public void stopService(Context context) {
        if (context != null) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context.getPackageName(), wsServiceName));
            context.stopService(intent);
        }
    }

    /**
     * 解绑服务
     *
     * @param context 解绑
     */
    public void unBindService(Context context) {
        // Unbinds only when the service is reported as running, since unbindService throws for an
        // unregistered connection. stub is cleared first because onServiceDisconnected is not
        // called for a voluntary unbind.
        if (context != null && isRunning(context)) {
            stub = null;
            context.unbindService(connection);
        }
    }
}
