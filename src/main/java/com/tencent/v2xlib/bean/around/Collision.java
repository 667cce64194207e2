/*
 * Mutable record of one collision warning: type code, distance, level and orientation, open both
 * as public fields and through accessors. Each ObjectInfo creates one by default.
 */
package com.tencent.v2xlib.bean.around;

public class Collision {
    public int coltype;
    public double distance;
    public int level;
    public int orientation;

    public int getColtype() {
        return coltype;
    }

    public double getDistance() {
        return distance;

    }

    public int getLevel() {
        return level;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setColtype(int coltype) {
        this.coltype = coltype;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Puts level first, unlike the field order, e.g. Collision{level=2, coltype=3, distance=12.5,
     * orientation=1}.
     */
    @Override
    public String toString() {
        return "Collision{" +
                "level=" + level +
                ", coltype=" + coltype +
                ", distance=" + distance +
                ", orientation=" + orientation +
                '}';
    }
}
