package com.tencent.v2xlib.constants;

public class V2xColScene {

    //碰撞预警场景对应表
    @Deprecated
    public @interface norCol{      //普通碰撞预警
        //前向碰撞预警
        int[][] SCENE_FRONT_COLLISION = {{1}, {1,4,13}, {0}, {1}};
        //特殊车辆预警
        int[][] SCENE_SINGULAR_CAR = {{3,21}, {1}, {0}, {1,5,7}};
        //变道预警
        int[][] SCENE_CHANGE_ROAD = {{3,21}, {1}, {0}, {1,5,7}};
        //环岛预警
        int[][] SCENE_RING_ROAD = {{3,21}, {1}, {0}, {1,5,7}};
    }
    /**
     * Each inner pair appears to be {type code, target code}; codes such as 33 and 35 match
     * colType values in V2xConstants, not V2xCollisionConstants.
     */
    public @interface aroundCol{    //环视碰撞预警
        //前向碰撞预警
        //{1}-车  {4}-机动车   {13}-非机动车    {33}-纵向高速车
        int[][] SCENE_FRONT_COLLISION = {{1,1}, {1,4}, {1,13}, {33,1},{33,4}};
        //特殊车辆预警
        //{3}-超限车   {21}-服务车
        int[][] SCENE_SINGULAR_CAR = {{3,1}, {21,1},{31,1}};
        //盲区预警
        //{14}-盲区
        int[][] SCENE_BLIND_SPOT = {{14,1},{35,1}};
        //突发环岛预警
        //{8}-环岛
        int[][] SCENE_RING_ROAD = {{10,1},{8,1}};
    }


}
