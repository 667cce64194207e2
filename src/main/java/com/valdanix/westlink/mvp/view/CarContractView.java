/*
 * Callbacks that a car screen implements; the traffic light, the warning and the message panel
 * each come with a matching reset method.
 */
package com.valdanix.westlink.mvp.view;

import com.tencent.v2xlib.bean.trafficlight.TrafficLightData;

/**
 * CarPresenter 回调的界面：红绿灯、碰撞预警、消息面板和语音
 */
public interface CarContractView {

    //红绿灯
    void showTrafficlight(TrafficLightData trafficLightData);

    void resetTrafficlight();

    //车道移动提示
    void showMoveLane(Boolean isMove);

    //预警图标和文案
    void showWarm(int level, double distance, int orientation, int appWarmType, String warnText, int objtype, int coltype);

    /**
     * Takes the same orientation and appWarmType pair as showWarm and startVoice.
     */
    void showCarAndLane(int orientation, int appWarmType);

    void resetWarm();

    //消息面板：图片、文字、视频
    void showMsgText(Boolean isSupport, String imgUrl, String warmText, String vdoUrl);

    void resetMsgText();

    //预警语音
    void startVoice(int orientation, int appWarmType, String text);
}
