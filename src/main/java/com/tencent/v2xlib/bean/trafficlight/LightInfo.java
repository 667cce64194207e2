package com.tencent.v2xlib.bean.trafficlight;

/**
 * One direction's light: its colour (as in TrafficLights: 1 red, 2 green, 3 yellow or dark) and
 * the seconds left.
 */
public class LightInfo {
    /**
     * Colour code as in TrafficLights: 1 red, 2 green, 3 yellow or dark.
     */
    public int color;
    public int time;

    public LightInfo(int color, int time) {
        this.color = color;
        this.time = time;
    }
}
