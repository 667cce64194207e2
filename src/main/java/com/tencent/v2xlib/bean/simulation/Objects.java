/*
 * Message envelope holding header fields and the list of detected objects; TransId and
 * TransTimestamp are boxed, so they can be null.
 */
package com.tencent.v2xlib.bean.simulation;

public class Objects {
    public String MsgType; // V2X, 感知：Sensor
    public int ProtVer; // 版本号：1
    public String DeviceNo;     // 车载设备ID，级联数据时只有SID。手机id/机器人id
    public Long TransId;
    public Long TransTimestamp;
    public ObjectV2X[] ObjectList; // 目标障碍物列表：1个或多个
}
