/*
 * Groups the main car, a list of other objects and a guide line. The constructor sets only the
 * first two, so guideLine stays null until setGuideLine is called.
 */
package com.tencent.v2xlib.bean.around;

import java.util.List;

public class AroundData {

    private MainCarInfo mainCar;
    private List<ObjectInfo> otherObjs;
    private GuideLine guideLine;

    public AroundData(MainCarInfo mainCar, List<ObjectInfo> otherObjs) {
        this.mainCar = mainCar;
        this.otherObjs = otherObjs;
    }

    public GuideLine getGuideLine() {
        return guideLine;
    }

    public MainCarInfo getMainCar() {
        return mainCar;
    }

    /**
     * Returns the held list itself, so changes made through it show in this object.
     */
    public List<ObjectInfo> getOtherObjs() {
        return otherObjs;
    }

    public void setGuideLine(GuideLine guideLine) {
        this.guideLine = guideLine;
    }

    public void setMainCar(MainCarInfo mainCar) {
        this.mainCar = mainCar;
    }

    public void setOtherObjs(List<ObjectInfo> otherObjs) {
        this.otherObjs = otherObjs;
    }
}
