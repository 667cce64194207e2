/*
 * Typed record of one surrounding object: x, y, z, heading, speed, type code, identifier, road,
 * section and lane numbers, plus its collision warning. Unlike MainCarInfo it holds x, y, z rather
 * than latitude and longitude. Every field is public and mirrored by plain getters and setters
 * with no checks.
 */
package com.tencent.v2xlib.bean.around;

public class ObjectInfo {

    public double x;//(double)<x>;
    public double y;//(double)<y>;
    public double z;//(double)<z>;
    public double head;//(double)<head>;
    public double speed;//(double)<速度>;
    public int objtype;//(int)<类型>;
    public String sid;//(string)<标识>;
    public int roadId;//(int)<位置所处路>;
    public int secId;//(int)<位置所处路段>;
    public int laneId;//(int)<位置所处车道>;
    /**
     * Starts as a new all-zero Collision, so each object owns its own instance and getCollision is
     * non-null until setCollision is given null.
     */
    public Collision collision = new Collision();


    public Collision getCollision() {
        return collision;
    }

    public double getHead() {
        return head;
    }

    public int getLaneId() {
        return laneId;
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

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /**
     * Replaces the reference outright. A Collision shared between objects shows later changes in
     * each of them, and null makes toString print collision=null.
     */
    public void setCollision(Collision collision) {
        this.collision = collision;
    }

    public void setHead(double head) {
        this.head = head;
    }

    public void setLaneId(int laneId) {
        this.laneId = laneId;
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

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }

    /**
     * Wraps sid in single quotes and nests Collision.toString, e.g. a fresh object ends with
     * collision=Collision{level=0, coltype=0, distance=0.0, orientation=0}}.
     */
    @Override
    public String toString() {
        return "ObjectInfo{" +
                "x=" + x +
                ", y=" + y +
                ", z=" + z +
                ", head=" + head +
                ", speed=" + speed +
                ", objtype=" + objtype +
                ", sid='" + sid + '\'' +
                ", roadId=" + roadId +
                ", secId=" + secId +
                ", laneId=" + laneId +
                ", collision=" + collision +
                '}';
    }
}
