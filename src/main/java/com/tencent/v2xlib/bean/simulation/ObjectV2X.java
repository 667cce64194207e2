/*
 * One detected road object: ids, lanes, type, source, timestamp, position, elevation, speed,
 * heading and extra info; Timestamp is boxed and can be null.
 */
package com.tencent.v2xlib.bean.simulation;

public class ObjectV2X {
    public String SID;
    public String RoadSID;
    public int[] Lanes;
    public int Type;  // 目标类型: 1行人、2非机动车、3机动车
    public int Source;
    public Long Timestamp;
    public double Lat;
    public double Lng;
    public double Ele;
    public double Speed;
    public double Heading;
    public ObjectExtraInfo ExtraInfo;
}
