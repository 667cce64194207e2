/*
 * Mutable holder for one debug sample: a distance, a speed, a long key, a timestamp, a boolean
 * flag and a heading. The fields are public and also wrapped by plain getters and setters, so
 * direct access and accessor calls read and write the same state.
 */
package com.tencent.v2xlib.bean.debug;

public class DebugInfo {
    public float dis;
    public float spd;
    public long key;
    public long curTime;
    public boolean who;
    /**
     * Heading is kept as a double, while distance and speed are floats.
     */
    public double head;

    public long getCurTime() {
        return curTime;
    }

    public float getDis() {
        return dis;
    }

    public double getHead() {
        return head;
    }

    public long getKey() {
        return key;
    }

    public float getSpd() {
        return spd;
    }

    public boolean isWho() {
        return who;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public void setDis(float dis) {
        this.dis = dis;
    }

    public void setHead(double head) {
        this.head = head;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public void setSpd(float spd) {
        this.spd = spd;
    }

    public void setWho(boolean who) {
        this.who = who;
    }
}
