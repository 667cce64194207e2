/*
 * Loose, untyped light record: a position list, a list of value lists, an id and a time. The
 * element types are Object, so callers have to cast and check each entry themselves.
 */
package com.tencent.v2xlib.bean.trafficlight;

import java.util.List;

public class TrafficLightStruct {

    private List<Object> pos;
    /**
     * The outer list holds entries and each inner list holds raw values; this class enforces no
     * layout or length.
     */
    private List<List<Object>> light;

    private String sid;
    private long time;

    public List<List<Object>> getLight() {
        return light;
    }

    public List<Object> getPos() {
        return pos;
    }

    public String getSid() {
        return sid;
    }

    public long getTime() {
        return time;
    }

    public void setLight(List<List<Object>> light) {
        this.light = light;
    }

    public void setPos(List<Object> pos) {
        this.pos = pos;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
