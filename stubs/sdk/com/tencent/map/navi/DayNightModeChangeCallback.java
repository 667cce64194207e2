/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * told when the navigation view turns to night (true) or day (false).
 */
package com.tencent.map.navi;

public interface DayNightModeChangeCallback {

    void onDayNightModeChanged(boolean isNight);
}
