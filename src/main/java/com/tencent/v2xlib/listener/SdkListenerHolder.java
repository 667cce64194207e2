/*
 * Keeps one reference per callback kind, so each setter replaces whatever listener was stored
 * before, and getters return null until a setter runs or after releaseAll. The collision, traffic
 * light and around setters also record a timer-triggered mode flag, and each stores its flag and
 * listener together in one call. Callers must null-check what a getter returns before invoking the
 * callback.
 */
package com.tencent.v2xlib.listener;

public class SdkListenerHolder {
    //车辆碰撞信息回调接口对象
    private CollisionInfoListener mColListener;

    //车辆变道推荐信息回调接口对象
    private LaneInfoListener mLaneListener;

    //车辆红绿灯信息
    private TrafficLightInfoListener mTrafficlightListener;
    //是否是计时触发模式
    private boolean isTrafficLightDataTrnTrm = false;

    //车辆网络信息
    private WebInfoListener mWebMsgListener;

    //视频相关信息
    private VideoInfoListener mVideoInfoListener;

    //WebSocket连接成功
    private WebSocketOpenListener webSocketOpenListener;

    //是否是计时触发模式
    private boolean isCollisionDataTrnTrm = false;

    //车辆周围车辆信息
    private AroundInfoListener aroundInfoListener;

    //是否是计时触发模式
    private boolean isAroundDataTrnTrm = false;


    //外部GPS信息回调接口
    private HGpsInfoListener hGpsInfoListener;

    //DEBUG 信息回调
    private DebugInfoListener debugInfoListener;



    public CollisionInfoListener getmColListener() {
        return mColListener;
    }

    /**
     * Stores the flag before the listener; passing null as the listener clears it but still
     * overwrites the flag, so the flag alone does not tell whether a listener is registered.
     */
    public void setmColListener(boolean isDataTrnTrm, CollisionInfoListener mColListener) {
        this.isCollisionDataTrnTrm = isDataTrnTrm;
        this.mColListener = mColListener;
    }

    public LaneInfoListener getmLaneListener() {
        return mLaneListener;
    }

    public void setmLaneListener(LaneInfoListener mLaneListener) {
        this.mLaneListener = mLaneListener;
    }

    public TrafficLightInfoListener getmTrafficlightListener() {
        return mTrafficlightListener;
    }

    public void setmTrafficlightListener(boolean isDataTrnTrm, TrafficLightInfoListener mTrafficlightListener) {
        this.isTrafficLightDataTrnTrm = isDataTrnTrm;
        this.mTrafficlightListener = mTrafficlightListener;
    }

    public WebInfoListener getmWebMsgListener() {
        return mWebMsgListener;
    }

    public void setmWebMsgListener(WebInfoListener mWebMsgListener) {
        this.mWebMsgListener = mWebMsgListener;
    }


    public VideoInfoListener getmVideoInfoListener() {
        return mVideoInfoListener;
    }

    public void setmVideoInfoListener(VideoInfoListener mVideoInfoListener) {
        this.mVideoInfoListener = mVideoInfoListener;
    }

    /**
     * Reports the flag from the last setmColListener call; releaseAll leaves it unchanged, so it
     * can read true while getmColListener returns null.
     */
    public boolean isCollisionDataTrnTrm() {
        return isCollisionDataTrnTrm;
    }

    public boolean isAroundDataTrnTrm() {
        return isAroundDataTrnTrm;
    }

    public boolean isTrafficLightDataTrnTrm() {
        return isTrafficLightDataTrnTrm;
    }

    public AroundInfoListener getAroundInfoListener() {
        return aroundInfoListener;
    }

    public void setAroundInfoListener(boolean isDataTrnTrm, AroundInfoListener aroundInfoListener) {
        this.isAroundDataTrnTrm = isDataTrnTrm;
        this.aroundInfoListener = aroundInfoListener;
    }

    public HGpsInfoListener getHGpsInfoListener() {
        return hGpsInfoListener;
    }

    public void setHGpsInfoListener(HGpsInfoListener hGpsInfoListener) {
        this.hGpsInfoListener = hGpsInfoListener;
    }

    public DebugInfoListener getDebugInfoListener() {
        return debugInfoListener;
    }

    public void setDebugInfoListener(DebugInfoListener debugInfoListener) {
        this.debugInfoListener = debugInfoListener;
    }

    public WebSocketOpenListener getWebSocketOpenListener() {
        return webSocketOpenListener;
    }

    public void setWebSocketOpenListener(WebSocketOpenListener webSocketOpenListener) {
        this.webSocketOpenListener = webSocketOpenListener;
    }

    /**
     * Nulls every listener reference but none of the three mode flags, so only a later set call
     * with a new flag resets them; old listeners stop being reachable through this holder.
     */
    public void releaseAll() {
        mColListener = null;
        mLaneListener = null;
        mTrafficlightListener = null;
        mWebMsgListener = null;
        mVideoInfoListener = null;
        webSocketOpenListener = null;
        aroundInfoListener = null;
        hGpsInfoListener = null;
        debugInfoListener = null;
    }
}
