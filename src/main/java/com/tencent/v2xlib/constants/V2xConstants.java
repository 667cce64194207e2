/*
 * Integer codes shared by collision-warning messages: the warning-service type, the server version
 * code, and groups for blocking flag, warning level, collision kind, direction and object kind.
 * Each group is a nested annotation type used as a namespace. Values declared in an annotation
 * body are implicitly public static final, so they are read as, for example,
 * V2xConstants.level.WarringLevelRed.
 */
package com.tencent.v2xlib.constants;

public class V2xConstants {
    //0 ： 普通碰撞预警  1： 环视碰撞预警
    public static final int WS_TYPE_NORMAL_COLLISION = 0;
    public static final int WS_TYPE_AROUND_COLLISION = 1;

    public static final int SERVER_VER_CODE_1 = 1;
    public static final int SERVER_VER_CODE_2 = 2;


    /**
     * Same numbers as COLLISION_FLAGTYPE_* in V2xCollisionConstants.
     */
    public @interface flag{
        int CollisionTypeFlagNone = 0;
        int CollisionTypeFlagBlockByTrunk = 1;
        int CollisionTypeFlagBlockByCar = 2;

    }
    /**
     * Levels rise from 0 to 3, the same values as WARRINGLEVEL_* in V2xCollisionConstants.
     */
    public @interface level{
        int WarringLevelNone = 0;
        int WarringLevelYellow=1;
        int WarringLevelOrange=2;
        int WarringLevelRed=3;
    }

    /**
     * The codes are not contiguous: 13 and 26 to 29 are unused, and the HRoad variants 30 to 35
     * are declared out of numeric order.
     */
    public @interface colType{
        int CollisionTypeUnknown = 0;
        int CollisionTypeCol = 1;
        int CollisionTypeBreak = 2;
        int CollisionTypeStop = 3;
        int CollisionTypeLostControl = 4;
        int CollisionTypeOverTake = 5;
        int CollisionTypeReverse = 6;
        int CollisionTypeLaneChangeLeft = 7;
        int CollisionTypeRampIn = 8;
        int CollisionTypeRampOut = 9;
        int CollisionTypeSelfRampIn = 10;
        int CollisionTypeSelfRampOut = 11;
        int CollisionTypeLaneChangeRight = 12;
        int CollisionTypeBlindSpot = 14;
        int CollisionEmergencyBrakin = 15;
        /**
         * 16 and 17 equal COLLISION_TYPE_START_FRAME and END_FRAME in V2xCollisionConstants by
         * value only.
         */
        int CollisionHittingTrafficLight = 16;
        int CollisionHittedTrafficLight = 17;
        int CollisionTurnLeftAssistant = 18;
        int CollisionDriveSlow = 19;
        int CollisionGreenWave = 20;
        int CollisionNoReportStop = 21;
        int CollisionNoReportBrake = 22;
        int CollisionNoReportCol = 23;
        /**
         * CollisionTypeCount is 24, so an array sized by it holds indices 0 to 23 only.
         * CollisionTypeBottom (25) and the HRoad codes 30 to 35 fall outside it.
         */
        int CollisionTypeCount = 24;
        int CollisionTypeBottom = 25;
        int CollisionTypeColHRoad = 33;
        int CollisionTypeBreakHRoad = 34;
        int CollisionTypeBlindSpotHRoad = 35;
        int CollisionTypeStopHRoad = 31;
        int CollisionTypeLostControlHRoad = 30;
        int CollisionDriveSlowHRoad = 32;

    }

    /**
     * Adds 0 for unknown and 9 for LeftRightTop to the eight directions of V2xCollisionConstants.
     * Since COLLISION_ORENTATION_COUNT is 9, index 9 does not fit an array of that size.
     */
    public @interface orientation{
        int CollisionOriUnknown = 0;
        int CollisionOriTop = 1;
        int CollisionOriBottom = 2;
        /**
         * Right is 3 and Left is 4, as in V2xCollisionConstants.
         */
        int CollisionOriRight = 3;
        int CollisionOriLeft = 4;
        int CollisionOriRightTop = 5;
        int CollisionOriRightBottom = 6;
        int CollisionOriLeftTop = 7;
        int CollisionOriLeftBottom = 8;
        int CollisionOriLeftRightTop = 9;
    }
    /**
     * The numbering runs from 0 to 73 with no gaps, though some entries are declared out of order.
     * V2XObjTypeCount, 74, is one past the last code.
     */
    public @interface objType{
        int V2XObjTypeUnknonwn = 0;
        int V2XObjTypeCars = 1;
        int V2XObjTypePersion = 2;
        int V2XObjTypeAnimal = 3;
        int V2XObjTypeTrunk = 4;
        int V2XObjTypePolice = 5;
        int V2XObjTypeStone = 6;
        int V2XObjTypeAmbulance = 7;
        int V2XObjTypeMaintenance = 8;
        int V2XObjTypeAccident = 9;
        int V2XObjTypeRoadworks = 10;
        int V2XObjTypeThrowObjects = 11;
        int V2XObjTypeBicycle = 12;
        int V2XObjTypeMotorcycle = 13;
        int V2XObjTypeBus = 14;
        int V2XObjTypeTrafficCone = 15;
        /**
         * Codes 16 to 18 are weather conditions rather than objects, sharing the same code space.
         */
        int V2XObjSmallRain = 16;
        int V2XObjBigRain = 17;
        int V2XObjFog = 18;

        /**
         * Fire (19) is declared after Deeppit (20); the values, not the line order, define the
         * codes.
         */
        int V2XObjTypeDeeppit = 20;
        int V2XObjTypeFire = 19;
        int V2XObjTypeStagnantwater = 21;
        int V2XObjTypeSpeedLimit = 22;
        int V2XObjTypeHeightLimit = 23;
        int V2XObjTypeWidthLimit = 24;
        int V2XObjTypeRoadSlippery = 25; //路面湿滑
        int V2XObjTypeRoadSharpTurn = 26; //急转弯
        int V2XObjTypeUav = 27;//uav 无人机
        int V2XObjTypeUsv = 28; //USV无人船
        int V2XObjTypeBadWeather = 29; //恶劣天气
        int V2XObjTypeTrafficControl = 30;//交通管制
        int V2XObjTypeRemoveSpeedLimit = 31;//解除限速
        int V2XObjTypeTrafficLight = 32; //前方红灯
        int V2XObjTypeWeightLimit = 33; //重量限制
        int V2XObjTypeAbortTurnLeft = 34; // 禁止左转
        int V2XObjTypeAbortTurnRight = 35; // 禁止右转
        int V2XObjTypeAbortGoStraight = 36; // 禁止直行
        int V2XObjTypeAbortTurnAround = 37; // 禁止掉头
        int V2XObjTypeAbortOverTake = 38; // 禁止超车
        int V2XObjTypeAbortParking = 39; // 禁止停车
        int V2XObjTypeNoHonking = 40; //禁止鸣笛
        int V2XObjTypeSchoolAhead = 41; //学校区域
        int V2XObjTypeAccidentProne = 42; //事故多发区
        int V2XObjTypeRoadNarrowing = 43; // 道路变窄
        int V2XObjTypeIce = 44; //结冰
        /**
         * The Expressway variants start at 45 and mostly echo an earlier plain code, for example
         * StagnantwaterExpressway 45 for Stagnantwater 21. Codes 45 to 49 are declared out of
         * order.
         */
        int V2XObjTypeStagnantwaterExpressway = 45; //前方10公里积水
        int V2XObjTypeRoadSlipperyExpressway = 48; //路面湿滑
        int V2XObjTypeRoadSharpTurnExpressway = 49; //急转弯
        int V2XObjTypeDeeppitExpressway = 47; // 前方5公里 深坑
        int V2XObjTypeRoadworksExpressway = 46; // 前方15公里道路施工
        int V2XObjTypeAccidentExpressway = 50; // 通车请减速注意安全
        int V2XObjTypeTrafficControltExpressway = 51; // 交通管制
        int V2XObjTypeTrafficConeExpressway = 52; // 前方路口有异常车辆
        int V2XObjTypeRoadNarrowingExpressway = 53; //前方路口窄车道
        int V2XObjTypeStoneExpressway = 54; // 前方道路有大量落石、请谨慎驾驶
        int V2XObjTypeIceExpressway = 55; // 高速路面结冰、请谨慎驾驶
        int V2XObjTypeThrowObjectsExpressway = 56; // 前方道路抛洒物多发、请谨慎驾驶
        int V2XObjBigRainExpressway = 57; // 前方2公里大雨、请谨慎驾驶
        int V2XObjFogExpressway = 58; //前方2公里大雾、请谨慎驾驶
        int V2XObjTypHeightLimitExpressway = 59; //前方高度限制4米、请按标志行驶
        int V2XObjTypeWidthLimitExpressway = 60; //前方宽度限制2米、请按标志行驶
        int V2XObjTypeWeightLimitExpressway = 61; //载重限制
        int V2XObjTypeSpeedLimitExpressway = 62; //限速
        int V2XObjTypeRemoveSpeedLimitExpressway = 63; //解除限速提示
        int V2XObjTypeAbortTurnLeftExpressway = 64; // 前方禁止左转
        int V2XObjTypeAbortTurnRightExpressway = 65; // 前方禁止右转
        int V2XObjTypeAbortGoStraightExpressway = 66; // 前方禁止直行
        int V2XObjTypeAbortTurnAroundExpressway = 67; //前方禁止掉头
        int V2XObjTypeAbortOverTakeExpressway = 68; // 超车禁止
        int V2XObjTypeAbortParkingExpressway = 69; // 禁止停车
        int V2XObjTypeNoHonkingExpressway = 70; //禁止鸣笛
        int V2XObjTypeSchoolAheadExpressway = 71; //学校区域
        int V2XObjTypeAccidentProneExpressway = 72; //事故多发区
        /**
         * ServiceAreaAhead, 73, is the last code. A new code goes at 74, and V2XObjTypeCount must
         * then move to 75 to stay one past the end.
         */
        int V2XObjTypeServiceAreaAhead = 73;  // 服务区
        int V2XObjTypeCount = 74;
    }
}
