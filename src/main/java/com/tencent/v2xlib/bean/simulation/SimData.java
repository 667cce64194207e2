/*
 * Static, process-wide holder of the chosen object type and lane ids. Every caller shares these
 * values, and the lane array is stored and returned by reference, not copied.
 */
package com.tencent.v2xlib.bean.simulation;

public class SimData {
    private static int objType;  //1行人、2非机动车、3机动车
    private static int[] laneId;

    public static int[] getLaneId() {
        return laneId;
    }

    public static int getObjType() {
        return objType;
    }

    public static void setLaneId(int[] laneId) {
        SimData.laneId = laneId;
    }

    public static void setObjType(int objType) {
        SimData.objType = objType;
    }
}
