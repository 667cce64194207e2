/*
 * Carries latitude, longitude, heading and elevation as public fields.
 */
package com.tencent.v2xlib.bean;

public class GetServerReq {

    public double Lat;
    public double Lng;
    public double Head;
    public double Ele;

    /**
     * Heading comes first, unlike the field order, so argument order matters to callers.
     */
    public GetServerReq(double queryHeading, double queryLat, double queryLng, double queryAltitude) {
        Lat = queryLat;
        Lng = queryLng;
        Head = queryHeading;
        Ele = queryAltitude;
    }

}
