/*
 * Initializes the X5 web engine and retries a failed view init once: it downloads the core, then
 * runs init again after a successful install. The instance comes from a holder class, and both
 * listener fields share the hasRetry flag and the context that initX5Explore sets.
 */
package com.valdanix.westlink.view.x5webview;

import android.content.Context;

import com.jalletia.devring.other.RingLog;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;

import java.util.HashMap;

/**
 * X5浏览器
 */
public class X5Manager {

    /**
     * Set on the first failed view init, so later failures start no further download.
     */
    private boolean hasRetry = false;

    private Context context;

    public static X5Manager getInstance() {
        return X5Manager.Holder.x5Manager;
    }

    public void initX5Explore(Context mContext) {
        // This application context is the one the retry download and the later re-init use.
        context = mContext.getApplicationContext();
        //设置tbs内核加载选项
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // x5内核初始化接口
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.setTbsListener(tbsListener);
        QbSdk.initX5Environment(mContext, preInitCallback);
    }

    private QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
        @Override
        public void onCoreInitFinished() {
            RingLog.i("onCoreInitFinished");
        }

        @Override
        public void onViewInitFinished(boolean success) {
            RingLog.i("开启TBS===X5加速成功 : " + success);
            if (!success && !hasRetry) {
                hasRetry = true;
                TbsDownloader.startDownload(context);
            }
        }
    };

    private TbsListener tbsListener = new TbsListener() {
        @Override
        public void onDownloadFinish(int code) {
            RingLog.i("onDownloadFinish: " + code);
        }

        @Override
        public void onInstallFinish(int code) {
            RingLog.i("onInstallFinish: " + code);

            // Init runs again only when the install reports 200 after a retry was started; other
            // installs are only logged.
            if (code == 200 && hasRetry) {
                QbSdk.initX5Environment(context, preInitCallback);
            }
        }

        @Override
        public void onDownloadProgress(int progress) {
            RingLog.i("onDownloadProgress: " + progress);
        }
    };

    /**
     * The instance is created when Holder is first loaded, which happens on the first getInstance
     * call.
     */
    static class Holder {
        static X5Manager x5Manager = new X5Manager();
    }
}
