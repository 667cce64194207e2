/*
 * Stand-in for the Tencent X5/TBS web engine (an engine no registry serves): told how a download and
 * install of the X5 core goes.
 */
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
