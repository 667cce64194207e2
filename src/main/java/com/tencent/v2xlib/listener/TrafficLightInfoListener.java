/*
 * Traffic light callback whose two methods both default to no-ops, so an implementer overrides
 * only the TrafficLightData or TrafficLightDataV2 variant it needs.
 */
package com.tencent.v2xlib.listener;

import com.tencent.v2xlib.bean.trafficlight.TrafficLightData;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightDataV2;

/**
 * 红绿灯信息回调接口类
 */
public interface TrafficLightInfoListener {
    default void onTrafficLightData(TrafficLightData info, String data) {
    }

    ;

    default void onTrafficLightDataV2(TrafficLightDataV2 info, String data) {
    }

    ;
}
