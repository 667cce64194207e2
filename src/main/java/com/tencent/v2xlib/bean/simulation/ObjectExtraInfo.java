/*
 * Extra attributes of a tracked object: colour code, plate, size and a status array.
 */
package com.tencent.v2xlib.bean.simulation;

public class ObjectExtraInfo {
    public int Color;
    public String LicensePlate;
    public double Height;
    public double Length;
    public double Width;
    public int[] Status; // 车辆状态 0位是否激活ACC状态，>0为有效，否则未激活
}
