/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * where navigation stands: metres left to the destination and to the next road, the turn onto the
 * next road and the one after it (TURN_ codes), the speed limit (km/h) and the next road's name.
 */
package com.tencent.map.navi.data;

public class NavigationData {
    public static final int TURN_NONE = 0;
    public static final int TURN_STRAIGHT = 1;
    public static final int TURN_LEFT = 2;
    public static final int TURN_RIGHT = 3;
    public static final int TURN_BACK = 4;

    private final int leftDistance;
    private final int distanceToNextRoad;
    private final int turnDirection;
    private final int nextNextTurnDirection;
    private final int limitSpeed;
    private final String nextRoadName;

    public NavigationData(int leftDistance, int distanceToNextRoad, int turnDirection,
                          int nextNextTurnDirection, int limitSpeed, String nextRoadName) {
        this.leftDistance = leftDistance;
        this.distanceToNextRoad = distanceToNextRoad;
        this.turnDirection = turnDirection;
        this.nextNextTurnDirection = nextNextTurnDirection;
        this.limitSpeed = limitSpeed;
        this.nextRoadName = nextRoadName;
    }

    public int getLeftDistance() {
        return leftDistance;
    }

    public int getDistanceToNextRoad() {
        return distanceToNextRoad;
    }

    public int getTurnDirection() {
        return turnDirection;
    }

    public int getNextNextTurnDirection() {
        return nextNextTurnDirection;
    }

    public int getLimitSpeed() {
        return limitSpeed;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }
}
