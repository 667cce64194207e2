package com.tencent.v2xlib.bean.collision;

/**
 * One collision warning; coltype, objtype and orientation codes follow the tables below.
 */
public class CollisionData {
    public long     sendtime;
    public int      level;

    /**
     * 预警类型
     */
//    1            CA                 车辆碰撞预警Collision Avoid
//    2            EBW                前车紧急制动预警emergency break
//    3            FCW              前向碰撞预警Forward Collision
//    4            LTA                车辆变道预警Lane Change
//    5            BSW               盲区预警Blind Spot
//    6            LDW               偏离车道预警Lane Departure
//    7            EVW              紧急车辆预警Emergency Vehicle
//    8            ICW               交叉路口预警Intersection CroSSWAlk
//    11          VRUW            行人碰撞预警VRU(Vulnerable Road UserWarnng)
//    9            CW                 闯红灯预警Crossing Warning
//    10          TF                  道路临时施工TempFence
//    12          TSR               限速提醒Traffic Sign Recongnition
//    13          TO                  道路障碍物推送RoadSideObject
//    14          RWS               铁路靠近提醒RailWayShow
    public int      coltype;

    /**
     * 目标类型
0	CYCLE	自行车
1	VEHICLE	机动车
2	VEHICLE_17255  V2X系统[GB/T 17255]
3	PEDISTRIAN	行人
4	V2X_14906 V2X系统[GB/T 14906]
5	V2X_8706	V2X系统[GA/T 836]
6	V2X_8706_BY  V2X系统[GA/T 836]公交车类型
7	V2X_8706_YP  V2X系统[GA/T 836]运货车类型
8	V2X_8706_SG  V2X系统[GA/T 836]大型客车类型
9	V2X_8706_HC 	V2X系统[GA/T 836]
10	V2X_8706_QX V2X系统[GA/T 836]轻型汽车类型
11	V2X_8706_WX	危险品车类型
12	V2X_LB14887	道路交通安全设施SSD
13	V2X_LB14886	智能道路标线SRMS
14	NULL  信息交互终端
15	NULL  RSS终端
16	NULL  RSI终端（路口地标）
17	RWS  个人智能终端
     */
    public int      objtype;

    /**
     *（1左前撞，2右前撞， 3齐头撞，4左侧面，5 右侧面，6左后方，7右后方，8 左后撞，9右后撞，10全后撞）
     */
    public int      orientation;
    /**
     * flag and extra are left out of toString.
     */
    public double   distance;

    public int flag;
    public String extra;

    @Override
    public String toString() {
        // super.hashCode() is the identity hash, so it tells separate instances apart in logs.
        return getClass().getSimpleName() + "&" + super.hashCode() + "["
                + "orientation=" + orientation + ", coltype=" + coltype + ", objtype=" + objtype + ", distance=" + distance
                + "]";
    }
}
