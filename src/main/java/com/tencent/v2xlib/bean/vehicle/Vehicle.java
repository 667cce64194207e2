/*
 * Holds one vehicle report as public fields: a type string and id, a position, speed in metres per
 * second, heading in degrees, a second mark, lane-change states and an int timestamp.
 */
package com.tencent.v2xlib.bean.vehicle;

import com.tencent.v2xlib.bean.Pos;

import java.util.List;

//ptcType + id 唯一区分车辆
public class Vehicle {

    public static String VEHICLE_TYPE_CAR = "car";

    public String ptcType;
    public String sid;
    public Pos pos;
    public double speed; //m/s
    public double heading; // head direction, In degrees
    public int secMark;
    public List<Integer> laneChangeStates;
    public int timeStamp;

    private Lanes lanes;

    public class Lanes{
        public int start_index;
        public int end_index;

        private Lanes() {}
    }
}
