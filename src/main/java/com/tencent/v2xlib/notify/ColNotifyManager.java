/*
 * Singleton wrapper around one CollisionNotifier. It sets the notifier's listener, sets the notify
 * interval that all notifiers share, and resets the notifier's state on release.
 */
package com.tencent.v2xlib.notify;

import com.nordarix.ilog.Logger;
import com.tencent.v2xlib.listener.IColNotifyListener;

import app.collision.CollisionNotifier;

public class ColNotifyManager {
    private final static String TAG = "ColNotifyManager";

    public static class SingletonHolder {
        public static ColNotifyManager instance = new ColNotifyManager();
    }

    public static ColNotifyManager getInstance(){
        return SingletonHolder.instance;
    }

    private CollisionNotifier notifyProcess = new CollisionNotifier();

    public void setOnColNotifyListener(IColNotifyListener colNotifyListener) {
        notifyProcess.listener = colNotifyListener;
    }

    public CollisionNotifier getNotifyProcess() {
        return notifyProcess;
    }

    /**
     * Values below 1000 ms are only logged, and the old interval stays. The field is static, so a
     * new value applies to every CollisionNotifier.
     */
    public void setNotifyEventInterval(int notifyIntervalMs) {
        if (notifyIntervalMs<1000){
            Logger.error(TAG, "setSpeechEventInterval is too short! ");
            return;
        }
        CollisionNotifier.notifyIntervalMs = notifyIntervalMs;
    }

    /**
     * Drops the listener and returns the notifier's last object and time to their initial values;
     * the notifier instance itself is kept for reuse.
     */
    public void release(){
        notifyProcess.lastObject = null;
        notifyProcess.lastNotifyTime = 0L;
        notifyProcess.listener = null;
    }

}
