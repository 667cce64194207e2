/*
 * Single-method callback that delivers a VideoWebMsg to the implementer.
 */
package com.tencent.v2xlib.listener;

import com.tencent.v2xlib.bean.webMsg.VideoWebMsg;

public interface VideoInfoListener {
    void onVideoData(VideoWebMsg info);
}
