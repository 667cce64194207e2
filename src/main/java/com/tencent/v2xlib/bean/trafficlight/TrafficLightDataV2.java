/*
 * Second form of light data: vehicle position, an int distance, a UTC time and a TrafficLights
 * object grouping the per-direction info.
 */
package com.tencent.v2xlib.bean.trafficlight;

public class TrafficLightDataV2 {

    public String sid;   //sid 表
    public double ele;   //海拔
    public double heading;
    public double lat;   //车当前的位置
    public double lng;
    public int dis;      //距离
    public long time;    //时间为UTC 时间
    public TrafficLights lights;


    /**
     * Only sid and time are set; the position fields stay 0 and lights stays null until assigned.
     */
    public TrafficLightDataV2(String sid, long time){
        this.sid = sid;
        this.time = time;
    }

    public TrafficLightDataV2(){

    }


}
