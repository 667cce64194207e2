/*
 * Gson maps the JSON keys Format, MainCar, OtherCars and Guide onto the four fields. The main car
 * arrives as an untyped list and each other object as an untyped inner list, so values must be
 * read by position; only Guide becomes a typed GuideLine.
 */
package com.tencent.v2xlib.bean.around;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AroundStruct {


    @SerializedName("Format")
    private String format;

    @SerializedName("MainCar")
    private List<Object> mainCar;

    /**
     * Holds one inner list per other object; a key missing from the JSON leaves this field null.
     */
    @SerializedName("OtherCars")
    private List<List<Object>> otherObjs;

    @SerializedName("Guide")
    private GuideLine guideLine;


    public String getFormat() {
        return format;
    }

    public GuideLine getGuideLine() {
        return guideLine;
    }

    public List<Object> getMainCar() {
        return mainCar;
    }

    public List<List<Object>> getOtherObjs() {
        return otherObjs;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setGuideLine(GuideLine guideLine) {
        this.guideLine = guideLine;
    }

    public void setMainCar(List<Object> mainCar) {
        this.mainCar = mainCar;
    }

    public void setOtherObjs(List<List<Object>> otherObjs) {
        this.otherObjs = otherObjs;
    }
}
