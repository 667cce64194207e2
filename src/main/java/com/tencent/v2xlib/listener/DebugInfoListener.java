/*
 * Callback for DebugInfo updates; onSendMsg reports a size and does nothing by default.
 */
package com.tencent.v2xlib.listener;

import com.tencent.v2xlib.bean.debug.DebugInfo;

public interface DebugInfoListener {
    void onDebugInfo(DebugInfo info);

    default void onSendMsg(long size) {
    }
}
