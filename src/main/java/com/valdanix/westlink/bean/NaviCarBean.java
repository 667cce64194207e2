/*
 * Guidance values: next traffic-light position, exit action, two int turn directions, distances,
 * speed limit.
 */
package com.valdanix.westlink.bean;

/**
 * 导航
 */
public class NaviCarBean {

    public LatLngBean nextTrafficLight;
    public String exitAction;
    public int nextNextTurnDirection;
    public int rDis;
    public int turnDirection;
    public int mLeftDistance;
    public int mLimitSpeed;

}
