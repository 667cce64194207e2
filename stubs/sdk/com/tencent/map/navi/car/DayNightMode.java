/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * the day and night modes of the navigation view.
 */
package com.tencent.map.navi.car;

public enum DayNightMode {
    AUTO_MODE, DAY_MODE, NIGHT_MODE
}
