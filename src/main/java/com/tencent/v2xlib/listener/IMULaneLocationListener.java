/*
 * Single-method callback that receives orientation readings as a float array.
 */
package com.tencent.v2xlib.listener;

public interface IMULaneLocationListener {
    /**
     * 陀螺仪方向信息更新
     */
    void UpdateOrientation(float values[]);
}
