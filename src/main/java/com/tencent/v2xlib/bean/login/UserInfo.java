/*
 * Public-field user profile covering identity, contact and vehicle details. Only OS, OSVersion and
 * AppType start with values; every other field stays null until set.
 */
package com.tencent.v2xlib.bean.login;

public class UserInfo {
    public String OpenID;
    public String TypeID;
    public String NickName;
    public String AvatarUrl;
    public String Gender;
    public String City;
    public String Province;
    public String Country;
    public String Language;
    public String Phone;
    public String IDNumber;
    public String CarID;
    public String CarType;
    public String CarKind;
    public String CarModel;
    public String CarFacePhotoUrl;
    /**
     * These three defaults are fixed strings and are not read from the running device.
     */
    public String OS = "Android";        // 手机操作系统
    public String OSVersion = "11.0.0";  // 手机系统版本号
    public String AppType = "native";    // App类型，页面还是native
    public String EngineSerialNum;       // 引擎序列号
    public String VehicleIdNum;          // 车辆识别代码
    public String CarColour;             // 车身颜色
    public String CarBrand;
}
