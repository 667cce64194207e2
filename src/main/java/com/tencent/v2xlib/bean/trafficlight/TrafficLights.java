/*
 * Groups the light info for the left, straight, right and back directions, each held as a
 * LightInfo.
 */
package com.tencent.v2xlib.bean.trafficlight;

public class TrafficLights {  // 1：红灯禁行 2：绿灯可行，3：黄色或者不亮
    /**
     * The fields are public, so the getters and setters add no checks, and a direction that was
     * never set reads as null.
     */
    public LightInfo left;
    public LightInfo straight;
    public LightInfo right;
    public LightInfo back;

    public LightInfo getBack() {
        return back;
    }

    public LightInfo getLeft() {
        return left;
    }

    public LightInfo getRight() {
        return right;
    }

    public LightInfo getStraight() {
        return straight;
    }


    public void setBack(LightInfo back) {
        this.back = back;
    }

    public void setLeft(LightInfo left) {
        this.left = left;
    }

    public void setRight(LightInfo right) {
        this.right = right;
    }

    public void setStraight(LightInfo straight) {
        this.straight = straight;
    }


}
