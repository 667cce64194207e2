/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * what a route search should avoid.
 */
package com.tencent.map.navi.car;

public class CarRouteSearchOptions {
    private boolean avoidCongestion;
    private boolean avoidHighway;
    private boolean avoidToll;

    public static CarRouteSearchOptions create() {
        return new CarRouteSearchOptions();
    }

    public CarRouteSearchOptions avoidCongestion(boolean avoid) {
        avoidCongestion = avoid;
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

    public boolean isAvoidCongestion() {
        return avoidCongestion;
    }

    public boolean isAvoidHighway() {
        return avoidHighway;
    }

    public boolean isAvoidToll() {
        return avoidToll;
    }
}
