/*
 * A second vehicle report shape. Here ptcType is an int, timeStamp widens to long, secMark is
 * dropped and naviPos is an untyped Object; the other public fields are the same.
 */
package com.tencent.v2xlib.bean.vehicle;

import com.tencent.v2xlib.bean.PosV2;

import java.util.List;

//ptcType + id 唯一区分车辆
public class VehicleV2 {
    public int ptcType;
    public String sid;
    public PosV2 pos;
    public double speed; //m/s
    public double heading; // head direction, In degrees
    public List<Integer> laneChangeStates;
    public long timeStamp;
    public Object naviPos;

    private Lanes lanes;

    public class Lanes{
        public int startIndex;
        public int endIndex;

        private Lanes() {}
    }
}
