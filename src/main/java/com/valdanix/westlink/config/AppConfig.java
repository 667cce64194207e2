/*
 * Decides which warning types are shown first.
 */
package com.valdanix.westlink.config;

/**
 * 应用配置
 */
public class AppConfig {

    /**
     * 优先告警：与车辆、行人、动物、自行车、摩托车的碰撞预警（预警类型的万位以上为目标类型），
     * 导航放大图显示时也要展示
     */
    public static boolean priorityWarn(int appWarmType) {
        // E.g. 20005 gives 2, a priority; 50001 gives 5, not one.
        int objtype = appWarmType / 10000;
        return (objtype >= 1 && objtype <= 4) || objtype == 12 || objtype == 13;
    }
}
