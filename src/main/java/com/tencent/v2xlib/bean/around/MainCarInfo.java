/*
 * Typed record of the main car: latitude, longitude, elevation, heading, speed, type code,
 * identifier, and road, section and lane numbers. Each field is public and also has a plain getter
 * and setter, so both paths read and write the same value with no checks or conversion.
 */
package com.tencent.v2xlib.bean.around;

public class MainCarInfo {
    public double ele;//(double)<altitude;
    public double head;//(double)<heading;
    public int laneId;//(int)<位置所处车道>;
    public double lat;//(double)<latitude>;
    public double lng;//(double)<longitude>;
    /**
     * An int code whose range nothing here checks.
     */
    public int objtype;//(int)<obtype>;
    /**
     * Road, section and lane are three separate ints, each 0 until set, so 0 cannot be told apart
     * from unset.
     */
    public int roadId;//(int)<位置所处路>;
    public int secId;//(int)<位置所处路段>;
    /**
     * The only reference field; it stays null until set.
     */
    public String sid;//(string)<标识>;
    public double speed;//(double)<速度>;

    public double getEle() {
        return ele;
    }

    public double getHead() {
        return head;
    }

    public int getLaneId() {
        return laneId;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getObjtype() {
        return objtype;
    }

    public int getRoadId() {
        return roadId;
    }

    public int getSecId() {
        return secId;
    }

    public String getSid() {
        return sid;
    }

    public double getSpeed() {
        return speed;
    }

    public void setEle(double ele) {
        this.ele = ele;
    }

    public void setHead(double head) {
        this.head = head;
    }

    public void setLaneId(int laneId) {
        this.laneId = laneId;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setObjtype(int objtype) {
        this.objtype = objtype;
    }

    public void setRoadId(int roadId) {
        this.roadId = roadId;
    }

    public void setSecId(int secId) {
        this.secId = secId;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }
}
