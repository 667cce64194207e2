/*
 * Pairs a side code with a distance. The constants 1 and 2 name left and right, and the static
 * getters return them. Three constructors set both values or just one; an unset value keeps its
 * zero default.
 */
package com.tencent.v2xlib.bean.collision;

public class VehicleStateData {
    public static final int VEHICLE_DATA_ORTATION_LEFT = 1;
    public static final int VEHICLE_DATA_ORTATION_RIGHT = 2;
    private int ortation;
    private double distance;

    public static int getVehicleDataOrtationLeft() {
        return VEHICLE_DATA_ORTATION_LEFT;
    }

    public static int getVehicleDataOrtationRight() {
        return VEHICLE_DATA_ORTATION_RIGHT;
    }

    public VehicleStateData(int ortation, double distance) {
        this.ortation = ortation;
        this.distance = distance;
    }

    /**
     * Leaves ortation at 0, which matches neither side constant.
     */
    public VehicleStateData(double distance) {
        this.distance = distance;

    }

    /**
     * Leaves distance at 0.0.
     */
    public VehicleStateData(int ortation) {
        this.ortation = ortation;
    }

    public double getDistance() {
        return distance;
    }

    public int getOrtation() {
        return ortation;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Accepts any int; nothing limits it to the two side constants.
     */
    public void setOrtation(int ortation) {
        this.ortation = ortation;
    }
}
