/*
 * Callback set for location work: Android Location updates, provider status changes with their
 * Bundle extras, and an integer GPS provider status.
 */
package com.tencent.v2xlib.listener;

import android.location.Location;
import android.os.Bundle;

public interface IGPSLocationListener {
    /**
     * 定位更新
     */
    public void UpdateLocation(Location location);
    /**
     * OnStatusChanged用于设置监控GPS状态
     */
    public void UpdateStatus(String provider, int status, Bundle extras);
    /**
     * OnProviderEnabled用于返回GPS可用状态
     */
    public void UpdateGPSProviderStatus(int gpsStatus);
}
