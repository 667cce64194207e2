/*
 * Flat traffic light snapshot: a colour, a status and a long timing value for each of four
 * directions, plus distance, vehicle position, heading, id and time.
 */
package com.tencent.v2xlib.bean.trafficlight;

public class TrafficLightData {

    public int leftColor;    // 3: 红       1：绿
    public int straightColor;
    public int rightColor;
    public int backColor;

    public int leftStatus;   //1：常亮     2：闪烁   3：常暗
    public int straightStatus;
    public int rightStatus;
    public int backStatus;

    /**
     * Distance is kept as a String here, unlike the int dis in TrafficLightDataV2.
     */
    public String distance;   //距离红绿灯距离
    public double heading;    //车行驶方向，正北0，顺时针递增
    public double ele;        //海拔
    public double lat;
    public double lon;
    public String sid;
    public long time;

    public int[] laneID;  // 和红绿灯对应指定车道，扫大街灯的时候会有多个车道
    public long leftTime;
    public long straightTime;
    public long rightTime;
    public long backTime;
    public Advice[] advice; //  车速引导建议:(当前不返回，保留）

}
