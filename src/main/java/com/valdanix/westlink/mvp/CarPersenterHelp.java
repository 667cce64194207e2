/*
 * Turns a warning's WarnID and WarnSubID into a string resource ID for its message, or into an
 * integer type code. There is one text method and one type method for each direction suffix:
 * Ahead, Left, Right, StraightLeft, StraightRight, Behind, BehindLeft and BehindRight. Every
 * method is static and keeps no state. Each receives the caller's current value (txt or IconType)
 * and returns it unchanged when no branch matches, so the caller's default survives unknown IDs.
 * The text and type methods of a direction are decided separately and can disagree: an ahead
 * warning with WarnID 5 gets a type code but keeps the passed txt.
 */
package com.valdanix.westlink.mvp;

import com.valdanix.westlink.R;

/**
 * @描述: 车对外
 */

public class CarPersenterHelp {

    /**
     * Returns the message resource for a warning ahead; IsUpDown is not read. txt comes back only
     * for an unmatched WarnID, or for WarnID 32 with a sub ID other than 16 or 20. WarnIDs 1 and 4
     * always replace it. For example, (1, 22, x, 0) gives str_warm_ahead_car_emergency, (1, 99, x,
     * 0) gives str_warm_ahead_car, and (5, 0, x, 0) returns x.
     */
    public static int setWarnTextIdAhead(int WarnID,int WarnSubID,int txt,int IsUpDown){
        if (1==WarnID){          //小型汽车
            // Sub IDs 2, 22 and 34 share one message here, while setAppWarmTypeAhead gives each of
            // them its own code.
            if (2==WarnSubID || 22==WarnSubID || 34==WarnSubID ){                  //紧急制动
                txt = R.string.str_warm_ahead_car_emergency;
            }else if (3==WarnSubID || 31==WarnSubID || 21==WarnSubID || 19==WarnSubID || 32==WarnSubID){        //前方车辆静止
                txt = R.string.str_warm_ahead_car_stop_car;
            }else if (4==WarnSubID || 30==WarnSubID){                  //车辆失控
                txt = R.string.str_warm_ahead_car_outcontrol;
            }else if (6==WarnSubID){           //逆向来车
                txt = R.string.str_warm_right_car_retrograde;
            }else if (18==WarnSubID){           //路口盲区车辆
                txt = R.string.str_warm_ahead_cross_to_car_assist;
            }else{
                txt = R.string.str_warm_ahead_car;
            }
        }else if (2==WarnID){        //行人
            txt = R.string.str_warm_ahead_person;
        }else if (3==WarnID){        //动物
            txt = R.string.str_warm_ahead_animal;
        }else if (4==WarnID){        //货车
            // For WarnID 4, sub IDs 4 and 30 reuse the car loss-of-control resource. Every other
            // sub ID falls to str_warm_ahead_truck, so txt is never kept.
            if (2==WarnSubID || 34==WarnSubID){           //货车紧急制动
                txt = R.string.str_warm_ahead_truck_emergency;
            }else if (4==WarnSubID || 30==WarnSubID){        //车辆失控
                txt = R.string.str_warm_ahead_car_outcontrol;
            }else {
                txt = R.string.str_warm_ahead_truck;
            }
        }else if (6==WarnID){        //滚落物
			txt = R.string.str_warm_ahead_stone;
        }else if (9==WarnID || 50==WarnID){        //交通事故
			txt = R.string.str_warm_ahead_accident;
        }else if (10==WarnID || 46==WarnID){            /*施工或作业*/
			txt = R.string.str_warm_ahead_road_works;
        }else if (11==WarnID || 56==WarnID){            /*道路抛洒物*/
			txt = R.string.str_warm_ahead_spilled_material;
        }else if (12==WarnID){        //自行车
			txt = R.string.str_warm_ahead_bike;
        }else if (13==WarnID){        //摩托车
			txt = R.string.str_warm_ahead_motorbike;
        }else if (15==WarnID ||52==WarnID){        //多车车队
            txt = R.string.str_warm_more_car_ahead;
        }else if (17==WarnID || 57==WarnID){           //暴雨
            txt = R.string.str_warm_ahead_heavy_rain;
        }else if (18==WarnID || 58==WarnID){           //团雾
            txt = R.string.str_warm_ahead_mass_fog;
        }else if (20==WarnID || 47==WarnID){           //道路坑洼
            txt = R.string.str_warm_ahead_road_pit;
        }else if (21==WarnID || 45==WarnID){           //道路积水
            txt = R.string.str_warm_ahead_road_water;
        }else if (22==WarnID || 62==WarnID){           //限速
            txt = R.string.str_warm_ahead_speed_limit;
        }else if (23==WarnID){           //限高
            txt = R.string.str_warm_ahead_limit_high;
        }else if (24==WarnID){                                          //限宽
            txt = R.string.str_warm_ahead_limit_with;
        }else if (25==WarnID){                                          //道路湿滑
            txt = R.string.str_warm_ahead_road_sloppy;
        }else if (26==WarnID){                                          //急转弯
            txt = R.string.str_warm_ahead_road_sharp_turn;
        }else if (30==WarnID || 51==WarnID){                                          //交通管制
            txt = R.string.str_warm_ahead_traffic_control;
        }else if (31==WarnID || 63==WarnID){                           //限速停车
            txt = R.string.str_warm_ahead_speed_limit_stop;
        }else if (32==WarnID){
            if(16==WarnSubID){                                           //闯红灯
                txt = R.string.str_warm_ahead_red_light_start;
            }else if (20==WarnSubID){                                       //绿波车速
                txt = R.string.str_warm_ahead_green_wave;
            }
        }else if (33==WarnID){                                          //限重
            txt = R.string.str_warm_ahead_limit_weight;
        }else if (34==WarnID){                                          //禁左
            txt = R.string.str_warm_ahead_no_turn_left;
        }else if (35==WarnID){                                          //禁右
            txt = R.string.str_warm_ahead_no_turn_right;
        }else if (36==WarnID){                                          //禁行
            txt = R.string.str_warm_ahead_no_straight;
        }else if (37==WarnID){                                          //禁止掉头
            txt = R.string.str_warm_ahead_no_turn;
        }else if (38==WarnID){                                          //禁止超车
            txt = R.string.str_warm_ahead_no_overtaking;
        }else if (39==WarnID){                                          //禁止停车
            txt = R.string.str_warm_ahead_no_stopping;
        }else if (40==WarnID){                                          //禁止鸣号
            txt = R.string.str_warm_ahead_no_tooting;
        }else if (41==WarnID){                                          //学校
            txt = R.string.str_warm_ahead_have_school;
        }else if (42==WarnID){                                          //事故高发点
            txt = R.string.str_warm_ahead_have_trouble_spot;
        }else if (43==WarnID){                                          //行车变窄
            txt = R.string.str_warm_ahead_road_narrows;
        }else if (44==WarnID || 55==WarnID){                           //路面结冰
            txt = R.string.str_warm_ahead_road_icing;
        }else if (73==WarnID){                                          //服务区
            txt = R.string.str_warm_ahead_service_area;
        }
        return txt;
    }

    /**
     * Returns the type code for a warning ahead, starting from IconType; IsUpDown is not read.
     * WarnIDs 1, 2 and 3 always replace IconType, falling back to 10101, 20101 and 30101 for
     * unlisted sub IDs. WarnIDs 4 and 32 replace it only for the sub IDs they list. For example,
     * (4, 3, 7, 0) returns 7 and (2, 23, 7, 0) returns 22301.
     */
    public static int setAppWarmTypeAhead(int WarnID,int WarnSubID,int IconType,int IsUpDown){
        int type=IconType;
        if (1==WarnID){
            // Sub ID 1 gets its own code instead of the 10101 that the final else gives other
            // unlisted sub IDs.
            if (1==WarnSubID){                                                  //未定义
                type=10107;
            }else if (2==WarnSubID){                                                //紧急刹车
                type=10201;
            }else if (3==WarnSubID){                                                  //前方静止
                type=10301;
            }else if (4==WarnSubID){                                                    //车辆失控
                type=10401;;
            }else if (6==WarnSubID){                                                    //逆向来车
                type=10601;;
            }else if (18==WarnSubID){                                                    //路口盲区车辆预警
                type=11801;;
            }else if (19==WarnSubID){                                                    //消防车同向预警
                type=11901;;
            }else if (21==WarnSubID){                                                    //前方道路施工预警
                type=12101;;
            }else if (22==WarnSubID){                                                    //前方紧急车辆预警
                type=12201;
            }else if (30==WarnSubID){                                                    //车辆失控预警
                type=13001;;
            }else if (31==WarnSubID){                                                    //自检失败预警
                type=13101;;
            }else if (32==WarnSubID){                                                    //紧急车辆提醒
                type=13201;
            }else if (33==WarnSubID){                                                    //前方路口失灵预警
                type=13301;
            }else if (34==WarnSubID){                                                    //单车危险变道提醒
                type=13401;
            }else {      type = 10101;       }
        }else if (2==WarnID){
            if (23==WarnSubID){                                                    //前方鬼探头提醒
                type=22301;
            }else {         type=20101;       }
        }else if (3==WarnID) {     if (23==WarnSubID){                                                    //前方小动物出现预警
            type=32301;
        }else {          type=30101;       }
        }else if (4==WarnID){
            if (1==WarnSubID){                                                    //弯道行车提醒
                type=40101;
            }else if (2==WarnSubID){                                                    //紧急刹车预警
                type=40201;
            }else if (4==WarnSubID){                                                    //车辆失控预警
                type=40401;
            }else if (30==WarnSubID){                                                    //重型车辆失控预警
                type=43001;
            }else if (33==WarnSubID){                                                    //紧急车辆预警
                type=43301;
            }else if (34==WarnSubID){                                                    //提醒避让
                type=43401;
            }
        }else if (5==WarnID){      type=50102;       }else if (6==WarnID){      type=60101;       }else if (7==WarnID){      type=70102;       }else if (8==WarnID){      type=80101;       }else if (9==WarnID){      type=90101;       }else if (10==WarnID){      type=100101;       }else if (11==WarnID){      type=110001;       }else if (12==WarnID){      type=120101;       }else if (13==WarnID){      type=130101;       }else if (14==WarnID){      type=140101;       }else if (15==WarnID){      type=150101;       }else if (17==WarnID){      type=170001;       }else if (18==WarnID){      type=180001;       }else if (20==WarnID){      type=200101;       }else if (21==WarnID){      type=210101;       }else if (22==WarnID){      type=220101;       }else if (23==WarnID){      type=230101;       }else if (24==WarnID){      type=240101;       }else if (25==WarnID){      type=250101;       }else if (26==WarnID){      type=260101;       }else if (30==WarnID){      type=300001;       }else if (31==WarnID){      type=310001;       }else if (32==WarnID){      if (16==WarnSubID){      type=11601;       }else if (20==WarnSubID){      type=320001;       }       }else if (33==WarnID){      type=330001;       }else if (34==WarnID){      type=340001;       }else if (35==WarnID){      type=350001;       }else if (36==WarnID){      type=360001;       }else if (37==WarnID){      type=370001;       }else if (38==WarnID){      type=380001;       }else if (39==WarnID){      type=390001;       }else if (40==WarnID){      type=400001;       }else if (41==WarnID){      type=410001;       }else if (42==WarnID){      type=420001;       }else if (43==WarnID){      type=430001;       }else if (44==WarnID){      type=440001;       }else if (45==WarnID){      type=450001;       }else if (46==WarnID){      type=460001;       }else if (47==WarnID){      type=470001;       }else if (50==WarnID){      type=500001;       }else if (51==WarnID){      type=510001;       }else if (52==WarnID){      type=520001;       }else if (55==WarnID){      type=550001;       }else if (56==WarnID){      type=560001;       }else if (57==WarnID){      type=570001;       }else if (58==WarnID){      type=580001;       }else if (62==WarnID){      type=620101;       }else if (63==WarnID){      type=630001;       }else if (73==WarnID){      type=730001;       }
        // The one-line chain above gives each remaining WarnID a fixed code whatever the sub ID.
        // The exception is 32, which needs sub ID 16 or 20. IDs missing from the chain, such as
        // 16, 19 or 27, return IconType.
        return type;
    }

    /**
     * Returns the type code for a warning on the left. WarnID 1 maps its listed sub IDs and sends
     * all others, including 3, to 10101. WarnID 2 chooses between two codes by IsStraightTurn.
     * WarnID 3 ignores the sub ID. WarnIDs 4, 13 and everything above 26 are absent, so they
     * return IconType.
     */
    public static int setAppWarmTypeLeft(int WarnID,int WarnSubID,int IconType,int IsStraightTurn){
        int type=IconType;
        if (1==WarnID){
            if (1==WarnSubID){                      //未定义类型
                type=10107;
            }else if (2==WarnSubID){                //紧急刹车
                type=10201;
            }else if (4==WarnSubID){                   //车辆失控
                type=10401;
            }else if (6==WarnSubID){                  //逆向来车
                type=10601;
            }else if (8==WarnSubID){                  //交叉路口碰撞预警
                // Sub ID 8 always gives 10807 here, while setAppWarmTypeRight splits sub ID 8 by
                // IsStraightTurn.
                type=10807;

            }else if (31==WarnSubID){                                                    //车辆自检失败预警
                type=13107;
            }else if (32==WarnSubID){                                                    //紧急车辆提醒
                type=13207;
            }else {
                type=10101;
            }
        }else if (2==WarnID){               //行人
            // Any nonzero IsStraightTurn, negative values included, selects 20105; only 0 gives
            // 20104. The right-side method tests the same way, with 0 selecting its first code.
            if (0!=IsStraightTurn)   type=20105;
            else                     type=20104;

        }else if (3==WarnID){          //动物
            // The sub ID is ignored for WarnID 3 here, so sub ID 23 does not get the separate code
            // it has in setAppWarmTypeAhead.
            type=30101;
        }else if (5==WarnID){      type=50102;       }else if (6==WarnID){      type=60101;       }else if (7==WarnID){      type=70102;       }else if (8==WarnID){      type=80101;       }else if (9==WarnID){      type=90101;       }else if (10==WarnID){      type=100101;       }else if (11==WarnID){      type=110001;       }else if (12==WarnID){      type=120107;       }else if (14==WarnID){      type=140101;       }else if (15==WarnID){      type=150101;       }else if (20==WarnID){      type=200101;       }else if (21==WarnID){      type=210101;       }else if (25==WarnID){      type=250101;       }else if (26==WarnID){      type=260101;       }
        // In the chain above, WarnID 12 gets 120107, while setAppWarmTypeRight gives it 120105.
        // Every other WarnID in the chain gets the same code on both sides.
        return type;
    }

    /**
     * Returns the type code for a warning on the right. It follows the structure of
     * setAppWarmTypeLeft, with its own codes for WarnID 1 sub IDs 8, 31 and 32 and for WarnIDs 2
     * and 12. IsStraightTurn is read only for WarnID 1 with sub ID 8, and for WarnID 2.
     */
    public static int setAppWarmTypeRight(int WarnID,int WarnSubID,int IconType,int IsStraightTurn){
        int type=IconType;
        if (1==WarnID){
            if (1==WarnSubID){                //未定义
                type=10107;
            }else if (2==WarnSubID){               //紧急刹车
                type=10201;
            }else if (4==WarnSubID){               //车辆失控预警
                type=10401;
            }else if (6==WarnSubID){             //逆向来车
                type=10601;
            }else if (8==WarnSubID){              //交叉路口碰撞预警
                // Only the exact value 2 selects 10806. The values 0 and 1, and any other value,
                // give 10805.
                if(2==IsStraightTurn)    //1 直行， 2 非直行
                    type=10806;
                else
                    type=10805;
            }else  if (31==WarnSubID){                                                    //车辆自检失败预警
                type=13105;
            }else  if (32==WarnSubID){                                                    //紧急车辆提醒
                type=13205;
            }else {    type = 10101;       }
        }else if (2==WarnID) {//行人
            /*约定：   IsStraightTurn = 0    表示   右边行人创建预警
            IsStraightTurn 非0   表示   斜行线行人创建预警*/
            if(0==IsStraightTurn)    type=20102;
            else                        type=20103;

        }else if (3==WarnID){                                       //动物
            // WarnID 3 gets 30101 whatever the sub ID, as on the left.
            type=30101;
        }else if (5==WarnID){      type=50102;       }else if (6==WarnID){      type=60101;       }else if (7==WarnID){      type=70102;       }else if (8==WarnID){      type=80101;       }else if (9==WarnID){      type=90101;       }else if (10==WarnID){      type=100101;       }else if (11==WarnID){      type=110001;       }else if (12==WarnID){      type=120105;       }else if (14==WarnID){      type=140101;       }else if (15==WarnID){      type=150101;       }else if (20==WarnID){      type=200101;       }else if (21==WarnID){      type=210101;       }else if (25==WarnID){      type=250101;       }else if (26==WarnID){      type=260101;       }
        // As in the left-side method, WarnIDs missing from the chain above, such as 4, 13 or 22,
        // return IconType.
        return type;
    }

    /**
     * Returns IconType for every input; WarnID and WarnSubID are not read.
     */
    public static int setAppWarmTypeStraightLeft(int WarnID,int WarnSubID,int IconType){
        return IconType;
    }

    /**
     * Like setAppWarmTypeStraightLeft, hands back the given IconType for any WarnID and WarnSubID.
     */
    public static int setAppWarmTypeStraightRight(int WarnID,int WarnSubID,int IconType){
        return IconType;
    }

    /**
     * Returns the type code for a warning behind. WarnID 1 changes IconType only for sub ID 25.
     * WarnIDs 5, 7 and 19 get fixed codes whatever the sub ID, and all other inputs return
     * IconType. For example, (1, 14, 9) returns 9 here, while setAppWarmTypeBehindLeft maps the
     * same input to 11408.
     */
    public static int setAppWarmTypeBehind(int WarnID,int WarnSubID,int IconType){
        int type=IconType;
        if (1==WarnID){
            if (25==WarnSubID){            //后方车辆接近
                type=12502;
            }
        } else if (5==WarnID){      type=50102;       }else if (7==WarnID){      type=70102;       }else if (19==WarnID){      type=190102;       }
        return type;
    }

    /**
     * WarnID 1 changes IconType only for sub IDs 14 and 35. WarnIDs 5, 7 and 19 get codes that
     * differ from the ones setAppWarmTypeBehind gives them: WarnID 5 gives 50108 here and 50102
     * there.
     */
    public static int setAppWarmTypeBehindLeft(int WarnID,int WarnSubID,int IconType){
        int type=IconType;
        if (1==WarnID){
            if (14==WarnSubID){          //左侧盲区
                 type=11408;
            }else if (35==WarnSubID){          //前向盲区避免与后车碰撞
                type=13508;
            }
        } else if (5==WarnID){      type=50108;       }else if (7==WarnID){      type=70108;       }else if (19==WarnID){      type=190108;       }
        return type;
    }

    /**
     * Handles only WarnID 1 with sub ID 14 or 35. Unlike setAppWarmTypeBehindLeft, WarnIDs 5, 7
     * and 19 are not mapped and return IconType.
     */
    public static int setAppWarmTypeBehindRight(int WarnID,int WarnSubID,int IconType){
        int type=IconType;
        if (1==WarnID){
            if (14==WarnSubID){          //右侧盲区
                type=11406;
            }else if (35==WarnSubID){            //前向盲区避免与后车碰撞
                type=13506;
            }
        }
        return type;
    }

    /**
     * Returns the message resource for a warning on the left, starting from txt; IsUpDirection is
     * not read. WarnID 1 replaces txt only for sub IDs 8, 31 and 32. So (1, 2, x, 0) returns x,
     * even though setAppWarmTypeLeft gives that input a code.
     */
    public static int setWarnTextIdLeft(int WarnID,int WarnSubID,int txt,int IsUpDirection){
        if (1==WarnID){                //小型汽车
            if (8==WarnSubID){
                txt=R.string.str_warm_ahead_cross_to_car;
            }else if (31==WarnSubID || 32==WarnSubID){
                // Sub IDs 31 and 32 reuse str_warm_ahead_car_stop_car.
                txt=R.string.str_warm_ahead_car_stop_car;
            }
        }else if (2==WarnID){        //行人
            txt=R.string.str_warm_left_person;
        }else if (3==WarnID){        //动物
            txt=R.string.str_warm_left_animal;
        }else if (12==WarnID){        //自行车
            txt=R.string.str_warm_left_bike;
        }

        return txt;
    }

    /**
     * Has the same structure as setWarnTextIdLeft with right-side resources, plus sub ID 6, which
     * the left-side method leaves as txt. IsUpDirection is not read.
     */
    public static int setWarnTextIdRight(int WarnID,int WarnSubID,int txt,int IsUpDirection){
        if (1==WarnID){                //小型汽车
            if (6==WarnSubID){
                txt=R.string.str_warm_right_car_retrograde;
            }else if (8==WarnSubID){
                txt=R.string.str_warm_ahead_cross_to_car;
            }else if (31==WarnSubID || 32==WarnSubID){
                txt=R.string.str_warm_ahead_car_stop_car;
            }
        }else if (2==WarnID){        //行人
            txt=R.string.str_warm_right_person;
        }else  if (3==WarnID){        //动物
            txt=R.string.str_warm_right_animal;
        }else  if (12==WarnID){        //自行车
            txt=R.string.str_warm_right_bike;
        }

        return txt;
    }

    /**
     * Returns txt for every input, since no straight-left messages are mapped.
     */
    public static int setWarnTextIdStraightLeft(int WarnID,int WarnSubID,int txt){

        return txt;
    }

    /**
     * Returns txt for every input, since no straight-right messages are mapped.
     */
    public static int setWarnTextIdStraightRight(int WarnID,int WarnSubID,int txt){

        return txt;
    }

    /**
     * Covers the same inputs as setAppWarmTypeBehind: WarnID 1 only with sub ID 25, and WarnIDs 5,
     * 7 and 19 whatever the sub ID. All other inputs keep txt.
     */
    public static int setWarnTextIdBehind(int WarnID,int WarnSubID,int txt){
        if (1==WarnID){
            if (25==WarnSubID){
                txt=R.string.str_warm_behind_car;
            }
        }else if (5==WarnID){
            txt=R.string.str_warm_behind_police_car;
        }else if (7==WarnID){
            txt=R.string.str_warm_behind_ambulance;
        }else if (19==WarnID){
            txt=R.string.str_warm_behind_fire_truck;
        }
        return txt;
    }

    /**
     * Sub IDs 14 and 35 share one message, though setAppWarmTypeBehindLeft gives them different
     * codes. WarnIDs 5, 7 and 19 keep txt here, while that method maps them.
     */
    public static int setWarnTextIdBehindLeft(int WarnID,int WarnSubID,int txt){
        if (1==WarnID){
            if (14==WarnSubID || 35==WarnSubID){
                txt=R.string.str_warm_behind_left_dead_zone;
            }
        }
        return txt;
    }

    /**
     * Only WarnID 1 with sub ID 14 or 35 replaces txt, which matches the inputs
     * setAppWarmTypeBehindRight handles.
     */
    public static int setWarnTextIdBehindRight(int WarnID,int WarnSubID,int txt){
        if (1==WarnID){
            if (14==WarnSubID || 35==WarnSubID){
                txt=R.string.str_warm_behind_right_dead_zone;
            }
        }
        return txt;
    }


}
