/*
 * Configures the V2X SDK from the saved settings, starts it, and passes each SDK callback on as an
 * EventBean on the default EventBus, tagged with a type string. A version-2 traffic light is
 * turned into the older TrafficLightData form first, so both kinds reach subscribers as one type
 * under one event. Collision notices are shown as a toast rather than posted. destroy stops the
 * module.
 */
package com.valdanix.westlink.mvp.presenter;

import com.jalletia.devring.other.RingLog;
import com.jalletia.devring.other.toast.RingToast;
import com.tencent.v2xlib.V2XConfig;
import com.tencent.v2xlib.V2XModule;
import com.tencent.v2xlib.bean.trafficlight.LightInfo;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightData;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightDataV2;
import com.tencent.v2xlib.listener.TrafficLightInfoListener;
import com.tencent.v2xlib.notify.ColNotifyManager;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.activity.BaseWebSocketActivity;
import com.valdanix.westlink.bean.EventBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 启动V2X SDK：按设置(TheApp.PF)配置并启动，把SDK回调的数据通过EventBus发给界面
 */
public class V2XModulePresenter {

    /**
     * This activity is the context that init receives.
     */
    private BaseWebSocketActivity activity;

    public V2XModulePresenter(BaseWebSocketActivity activity) {
        this.activity = activity;
    }

    /**
     * 配置并启动SDK；init每个进程只成功一次，start重复调用时绑定的是同一个服务
     */
    public void initV2X() {
        // The settings are written into V2XConfig before init and start run.
        V2XConfig.setControlServerURL(TheApp.PF.getServerUrl());
        V2XConfig.setTestServerURL(TheApp.PF.getServerUrlTest());
        V2XConfig.setWebServerPort(TheApp.PF.getV2WebServerPort());
        V2XConfig.setSendGsp02(TheApp.PF.getIsLocation());
        V2XModule.getInstance().init(activity);
        V2XModule.getInstance().start();
    }

    /**
     * 设置SDK回调，每次回到界面时重新设置
     */
    public void listener() {
        V2XModule module = V2XModule.getInstance();
        // Subscribers tell events apart by this type string, as MainMapFragment.onGetEvent does
        // with equals, so each string must match the receiver's letter for letter.
        module.setV2XCollisionInfoListener(false, (data, message) -> post("V2XCollisiionInfo", data));
        module.setV2XTrafficLightInfoListener(false, new TrafficLightInfoListener() {
            @Override
            public void onTrafficLightData(TrafficLightData info, String data) {
                post("V2XTrafficlightInfo", info);
            }

            @Override
            public void onTrafficLightDataV2(TrafficLightDataV2 info, String data) {
                // Posting under the same event type as the older form means receivers handle one
                // payload type.
                post("V2XTrafficlightInfo", toTrafficLightData(info));
            }
        });
        module.setV2XWebInfoListener(info -> post("V2XWebInfo", info));
        module.setV2XVideoInfoListener(info -> post("V2XVideoInfo", info.getUrls()));
        // Opening the web socket posts only the event type, with null data.
        module.setV2XWebSocketOpenListener(webSocket -> post("V2XWebSocketInfo", null));
        //碰撞通知：弹出通知文字
        ColNotifyManager.getInstance().setOnColNotifyListener(info -> {
            RingLog.i("碰撞通知：" + info);
            // A toast appears only when the text setting is on and the notice itself asks for an
            // alert; every notice is logged either way.
            if (TheApp.PF.getIsText() && info.isNeedAlert()) {
                RingToast.show(info.getText());
            }
        });
    }

    public void destroy() {
        V2XModule.getInstance().stop();
    }

    private void post(String eventType, Object data) {
        // Each post builds a new EventBean, so subscribers never share a mutable event.
        EventBean eventBean = new EventBean();
        eventBean.setEventType(eventType);
        eventBean.setData(data);
        EventBus.getDefault().post(eventBean);
    }

    /**
     * 2版服务器的红绿灯转成界面读取的格式
     */
    private static TrafficLightData toTrafficLightData(TrafficLightDataV2 v2) {
        // Fields are copied one by one: lng becomes lon and the numeric dis becomes text, for
        // example 35 becomes "35".
        TrafficLightData data = new TrafficLightData();
        data.sid = v2.sid;
        data.time = v2.time;
        data.lat = v2.lat;
        data.lon = v2.lng;
        data.ele = v2.ele;
        data.heading = v2.heading;
        data.distance = String.valueOf(v2.dis);
        // When lights is null, or one direction is missing, those colour and time fields keep the
        // defaults of a new TrafficLightData.
        if (v2.lights != null) {
            LightInfo left = v2.lights.left, straight = v2.lights.straight, right = v2.lights.right, back = v2.lights.back;
            if (left != null) {
                data.leftColor = color(left.color);
                data.leftTime = left.time;
            }
            if (straight != null) {
                data.straightColor = color(straight.color);
                data.straightTime = straight.time;
            }
            if (right != null) {
                data.rightColor = color(right.color);
                data.rightTime = right.time;
            }
            if (back != null) {
                data.backColor = color(back.color);
                data.backTime = back.time;
            }
        }
        return data;
    }

    /**
     * 2版灯色 1：红 2：绿 3：黄或不亮；界面 1：绿 2：红 3：黄
     */
    private static int color(int v2Color) {
        // Only 1 and 2 are swapped; 3 and any other value, such as 0 or 4, pass through unchanged.
        return v2Color == 1 ? 2 : v2Color == 2 ? 1 : v2Color;
    }
}
