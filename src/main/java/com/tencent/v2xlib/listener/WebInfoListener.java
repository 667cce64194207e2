/*
 * Single-method callback delivering WebMsgData, one value per call.
 */
package com.tencent.v2xlib.listener;

import com.tencent.v2xlib.bean.webMsg.WebMsgData;

/**
 * 网络信息回调接口类
 */
public interface WebInfoListener {
    void onWebInfoData(WebMsgData info);
}
