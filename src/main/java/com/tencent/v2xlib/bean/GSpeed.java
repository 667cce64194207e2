/*
 * Keeps one process-wide speed in a public static field, reachable directly or through the
 * accessors, with no locking.
 */
package com.tencent.v2xlib.bean;

/**
 * 车速变量
 */
public class GSpeed {
    public static double gSpeed;

    public static double getgSpeed() {
        return gSpeed;
    }

    public static void setgSpeed(double gSpeed) {
        GSpeed.gSpeed = gSpeed;
    }
}
