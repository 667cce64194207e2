/*
 * Gson fills an integer distance, an integer action and a two-dimensional array of doubles from
 * the JSON keys Distance, Action and Line.
 */
package com.tencent.v2xlib.bean.around;

import com.google.gson.annotations.SerializedName;

public class GuideLine {

    @SerializedName("Distance")
    public int distance;

    /**
     * Each inner array is one row of numbers; row lengths are not checked here, and a missing key
     * leaves line null.
     */
    @SerializedName("Line")
    public double[][] line;

    @SerializedName("Action")
    public int action;

    public int getAction() {
        return action;
    }

    public int getDistance() {
        return distance;
    }

    public double[][] getLine() {
        return line;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setLine(double[][] line) {
        this.line = line;
    }
}
