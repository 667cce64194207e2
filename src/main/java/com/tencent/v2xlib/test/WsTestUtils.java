/*
 * Replays the lines of a bundled asset file into the websocket service as if they were cloud
 * messages, on a pool thread, with Config.testMode set for the whole run. The class lock and a
 * volatile flag make repeat calls return at once while a replay is still in progress.
 */
package com.tencent.v2xlib.test;

import android.content.Context;
import android.text.TextUtils;

import com.nordarix.ilog.Logger;
import com.tencent.server.WsServiceManager;
import com.tencent.v2xlib.util.ThreadPoolManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.locator.Config;

public class WsTestUtils {

    /**
     * Set under the class lock in test but cleared by the worker thread when the replay ends, so
     * it is volatile.
     */
    private static volatile boolean isTestRunning = false;

    // Replays recorded cloud websocket messages from an asset file, one line every 100 ms
    public static synchronized void test(Context context){
        // While a replay runs, further calls return at once, so two replays never interleave.
        if (isTestRunning) {
            return;
        }
        isTestRunning = true;
        ThreadPoolManager.getInstance().executor(() -> {
            Config.testMode = true;
            try (InputStream open = context.getAssets().open("app_log_18_07_40.txt");
                 BufferedReader bf = new BufferedReader(new InputStreamReader(open))) {
                String line = "";
                while ((line = bf.readLine()) != null) {
                    // Blank lines are skipped and do not cost a 100 ms pause.
                    if (TextUtils.isEmpty(line)) {
                        continue;
                    }
                    Logger.debug("nordarix", "onCloudWsMsg.:" + line);
                    WsServiceManager.getInstance().onCloudWsMsg(line);
                    Thread.sleep(100L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Config.testMode = false;
            isTestRunning = false;
        });
    }
}
