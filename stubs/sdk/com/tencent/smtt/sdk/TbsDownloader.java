/*
 * Stand-in for the Tencent X5/TBS web engine (an engine no registry serves): no X5 core can be had
 * here, so a download ends at once without one and nothing is installed.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class TbsDownloader {
    /** Download result: no core to download. */
    private static final int DOWNLOAD_NO_CORE = -1;

    public static void startDownload(Context context) {
        if (QbSdk.tbsListener != null) {
            QbSdk.tbsListener.onDownloadFinish(DOWNLOAD_NO_CORE);
        }
    }
}
