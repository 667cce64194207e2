/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * one road of a route, over the route points startNum to endNum, with its speed limit (km/h).
 */
package com.tencent.map.navi.data;

public class RouteSegment {
    private final int startNum;
    private final int endNum;
    private final String roadName;
    private final int limitSpeed;

    public RouteSegment(int startNum, int endNum, String roadName, int limitSpeed) {
        this.startNum = startNum;
        this.endNum = endNum;
        this.roadName = roadName;
        this.limitSpeed = limitSpeed;
    }

    public int getStartNum() {
        return startNum;
    }

    public int getEndNum() {
        return endNum;
    }

    public String getRoadName() {
        return roadName;
    }

    public int getLimitSpeed() {
        return limitSpeed;
    }
}
