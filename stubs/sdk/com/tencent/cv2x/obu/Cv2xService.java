/*
 * Stand-in for the on-board unit's service (a device, not rebuilt here): it runs as a plain
 * service and answers whether it is running, which is what the SDK asks of it.
 */
package com.tencent.cv2x.obu;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class Cv2xService extends Service {

    private static volatile boolean running;

    public static boolean isIsRunning(Context context) {
        return running;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
