/*
 * Single-method callback that hands a GPSInfo value to the implementer.
 */
package com.tencent.v2xlib.listener;

import com.tencent.v2xlib.bean.GPSInfo;

public interface HGpsInfoListener {
    void onHGpsInfo(GPSInfo info);
}
