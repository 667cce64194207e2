/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * what a route search should avoid. Straight-line routes have no congestion to avoid, so that
 * choice is not kept.
 */
package com.tencent.map.navi.car;

public class CarRouteSearchOptions {
    private boolean avoidHighway;
    private boolean avoidToll;

    public static CarRouteSearchOptions create() {
        return new CarRouteSearchOptions();
    }

    public CarRouteSearchOptions avoidCongestion(boolean avoid) {
        return this;
    }

    public CarRouteSearchOptions avoidHighway(boolean avoid) {
        avoidHighway = avoid;
        return this;
    }

    public CarRouteSearchOptions avoidToll(boolean avoid) {
        avoidToll = avoid;
        return this;
    }

    public boolean isAvoidHighway() {
        return avoidHighway;
    }

    public boolean isAvoidToll() {
        return avoidToll;
    }
}
