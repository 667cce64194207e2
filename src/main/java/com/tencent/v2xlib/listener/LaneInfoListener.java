/*
 * Callback receiving a whole list of SpeedInfo entries in one call.
 */
package com.tencent.v2xlib.listener;

import com.tencent.v2xlib.bean.lane.SpeedInfo;

import java.util.List;

public interface LaneInfoListener {
    void onLaneData(List<SpeedInfo> list);
}
