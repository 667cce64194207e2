package com.tencent.v2xlib.bean.trafficlight;

/**
 * One direction's light: its colour (3 red, 1 green, as in TrafficLightData) and the seconds left.
 */
public class LightInfo {
    public int color;
    public int time;

    public LightInfo(int color, int time) {
        this.color = color;
        this.time = time;
    }
}
