/*
 * Integer codes for collision warnings: warning level, blocking flag, start and end frame markers,
 * collision kind, object kind and the direction of the other object. Over the ranges they share,
 * the values equal those in the nested groups of V2xConstants.
 */
package com.tencent.v2xlib.constants;

public class V2xCollisionConstants {
    /**
     * Values rise from 0 to 3, from NULL to RED, the same numbers as V2xConstants.level.
     */
    public final static int WARRINGLEVEL_NULL = 0;
    public final static int WARRINGLEVEL_YELLOW = 1;
    public final static int WARRINGLEVEL_ORANGE = 2;
    public final static int WARRINGLEVEL_RED = 3;

    /**
     * Same numbers as V2xConstants.flag: NONE 0, BYTRUNK 1, BYCAR 2.
     */
    public static final int COLLISION_FLAGTYPE_NONE = 0;
    public static final int COLLISION_FLAGTYPE_BYTRUNK = 1;
    public static final int COLLISION_FLAGTYPE_BYCAR = 2;

    /**
     * 16 and 17 lie above the collision kinds defined here, which end at 15. In
     * V2xConstants.colType the same numbers name traffic-light codes, so the meaning depends on
     * which field holds the value.
     */
    public final static int COLLISION_TYPE_START_FRAME = 16; // 碰撞事件起始帧
    public final static int COLLISION_TYPE_END_FRAME = 17;  // 碰撞事件结束帧

    ///////// 碰撞类型 /////////
    public final static int COLLISION_COLTYPE_UNKNOWN = 0;
    public final static int COLLISION_COLTYPE_COL = 1; // 撞车
    public final static int COLLISION_COLTYPE_BREAK = 2; // 急刹
    public final static int COLLISION_COLTYPE_STOP = 3; // 急停
    public final static int COLLISION_COLTYPE_LOSTCONTROL = 4; // 失控
    public final static int COLLISION_COLTYPE_TAKE = 5; // 急加速
    public final static int COLLISION_COLTYPE_REVERSE = 6; // 急倒档
    public final static int COLLISION_COLTYPE_CHANGE = 7; // 急转
    public final static int COLLISION_COLTYPE_RAMPIN = 8; // 匝道超车，他车汇入
    public final static int COLLISION_COLTYPE_RAMPOUT = 9; // 匝道超车，他车驶出
    public final static int COLLISION_COLTYPE_SELF_RAMPIN = 10; // 自车汇入，他车并道
    public final static int COLLISION_COLTYPE_SELF_RAMPOUT = 11; // 自车驶出，他车并道
    public final static int COLLISION_COLTYPE_LANE_CHANGE_RIGHT = 12; // 旁边车道加塞
    /**
     * Code 13 is skipped: the kinds run from 0 to 12, then 14 and 15.
     */
    public final static int COLLISION_COLTYPE_LANE_BLIND_STOP = 14; // 盲区静止，起步可能撞人
    public final static int COLLISION_COLTYPE_EMERGENCY_BRAKING = 15; //紧急制动

    ///////// 触发碰撞的物体类型 /////////
    public final static int COLLISION_OBJECTTYPE_ABNORMAL = 0;
    /**
     * Object kinds run from 0 (ABNORMAL, just above) through 14, matching the V2xConstants.objType
     * numbers over that range.
     */
    public final static int COLLISION_OBJECTTYPE_CAR = 1;
    public final static int COLLISION_OBJECTTYPE_PERSON = 2;
    public final static int COLLISION_OBJECTTYPE_ANIMAL = 3;
    public final static int COLLISION_OBJECTTYPE_TRUNK = 4;
    public final static int COLLISION_OBJECTTYPE_POLICE = 5;
    public final static int COLLISION_OBJECTTYPE_STONE = 6;
    public final static int COLLISION_OBJECTTYPE_AMBULANCE = 7;
    public final static int COLLISION_OBJECTTYPE_MAINTENANCE = 8;
    public final static int COLLISION_OBJECTTYPE_ACCIDENT = 9;
    public final static int COLLISION_OBJECTTYPE_ROADWORKS = 10;
    public final static int COLLISION_OBJECTTYPE_THROW_OBJECTS = 11;
    public final static int COLLISION_OBJECTTYPE_BICYCLE = 12;
    public final static int COLLISION_OBJECTTYPE_MOTORCYCLE = 13;
    public final static int COLLISION_OBJECTTYPE_BUS = 14;


    ///////// 碰撞物体方向 /////////
    public final static int COLLISION_ORENTATION_COUNT = 9;

    /**
     * Directions run from 1 to 8. COLLISION_ORENTATION_COUNT is 9, so an array of that size can be
     * indexed directly by any of them, leaving slot 0 unused here.
     */
    public final static int COLLISION_ORENTATION_TOP = 1;
    public final static int COLLISION_ORENTATION_BOTTOM = 2;
    /**
     * LEFT is 4 and RIGHT is 3 even though they are declared in the other order; use the names,
     * not the line order.
     */
    public final static int COLLISION_ORENTATION_LEFT = 4;
    public final static int COLLISION_ORENTATION_RIGHT = 3;
    public final static int COLLISION_ORENTATION_RIGHTTOP = 5;
    public final static int COLLISION_ORENTATION_RIGHTBOTTOM = 6;
    public final static int COLLISION_ORENTATION_LEFTTOP = 7;
    public final static int COLLISION_ORENTATION_LEFTBOTTOM = 8;
}
