/*
 * Public-field vehicle record: an id plus type, kind, model, brand and a photo URL.
 */
package com.tencent.v2xlib.bean.login;

public class VehicleInfo {
    public String ID;
    public String CarType;
    public String CarKind;
    public String CarModel;
    public String CarBrand;
    public String CarFacePhotoUrl;
}
