/*
 * Callback that receives one AroundData value with an accompanying message string.
 */
package com.tencent.v2xlib.listener;

import com.tencent.v2xlib.bean.around.AroundData;

public interface AroundInfoListener {
    void onAroundData(AroundData aroundData, String message);
}
