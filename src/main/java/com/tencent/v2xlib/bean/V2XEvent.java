package com.tencent.v2xlib.bean;

import com.tencent.v2xlib.bean.around.AroundStruct;

/**
 * Generic event wrapper; message holds a payload whose type depends on type.
 */
public class V2XEvent<T> {
    public static final int COLLISION_EVENT     = 1;   //碰撞事件
    public static final int LANE_EVENT          = 2;   //车道事件
    public static final int TRAFFICLIGHT_EVENT  = 3;   //交通灯事件
    public static final int WEBMSG_EVENT        = 4;   //网页信息

    public static final int SMART_CITY_VIDEO_EVENT = 5; // smart city video event
    public static final int AROUND_COLLISION_EVENT = 6; // around data collision event
    /**
     * Value 7 is not defined here.
     */
    public static final int DEBUG_EVENT = 8;
    public int id;
    /**
     * 事件类型{@link #COLLISION_EVENT}
     * {@link #LANE_EVENT}
     * {@link #TRAFFICLIGHT_EVENT}
     */
    public int type;
    public double score;
    public T message;
    // 周边车辆信息
    public AroundStruct around;
}
