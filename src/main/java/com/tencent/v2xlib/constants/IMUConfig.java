/*
 * Tuning constants for IMU-based driving-state detection: the sampling step, window sizes, the
 * median and voting lengths, yaw-rate thresholds, and the integer codes for driving states and
 * lane-change direction.
 */
package com.tencent.v2xlib.constants;

import app.locator.Config;

public class IMUConfig {
    public static final int DOWN_SAMPLING_INTERNAL_SHORT = 100;// millisecond

    /**
     * 40 steps of 100 ms cover 4000 ms, so this count has to change together with
     * DOWN_SAMPLING_INTERNAL_SHORT.
     */
    public static final int TIMESTEPS = 40;// 4000 ms/100ms

    /**
     * Not final: it is computed once, when the class loads, by integer division. For example, a
     * minIntervalMs of 1050 gives 10, dropping the remainder.
     */
    public static int REPORT_BUFFER_LENGTH = (int) (Config.minIntervalMs / 100L);

    public static final int YAW_BUFFER_LENGTH = 5;// use median filter to de-noise

    public static final int CONFIRMATION_FACTOR = 7;// majority voting for state check

    public static final int YAWRATE_AMPLIFICATION_FACTOR = 720;
    /**
     * With an amplification of 720, both thresholds have magnitude 720/12 = 60: -60 for left and
     * +60 for right.
     */
    public static final int TURN_LEFT_THRESHOLD = -1 * YAWRATE_AMPLIFICATION_FACTOR / 12;
    public static final int TURN_RIGHT_THRESHOLD = YAWRATE_AMPLIFICATION_FACTOR / 12 ;

    // driving state
    public static final int DRIVING_STATE_LANE_CHANGING_LEFT = 0;
    public static final int DRIVING_STATE_LANE_KEEPING = 1;
    public static final int DRIVING_STATE_LANE_CHANGING_RIGHT = 2;
    public static final int DRIVING_STATE_TURNING_LEFT = 3;
    public static final int DRIVING_STATE_TURNING_RIGHT = 4;
    public static final int DRIVING_STATE_NO_TURNING = 5;

    //lane state
    public static final int IDLE_STEP = 5; // 500 ms for idle state
    public static final int LANE_CHANGE_STATE_LEFT = -1;
    public static final int LANE_CHANGE_STATE_RIGHT = 1;
    public static final int LANE_CHANGE_STATE_KEEP = 0;
}
