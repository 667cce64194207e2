/*
 * Drives the warning overlay of a navigation screen: each EventBean from onGetEvent goes to a
 * CarPresenter, and the CarContractView methods below redraw the warning panel, the traffic-light
 * panel, the car-in-lane view and an image or video ad popup. showWarm and resetWarm route through
 * showWarmIcon. showWarmIcon maps the type, decides whether to reset, then dispatches on position
 * (10 to 15 per direction, 16 and 17 ahead only, anything else hides all) to one layout method per
 * direction. Those methods switch views and drawable levels by type code and run one-shot shift
 * animations. Boolean guard fields, re-armed in resetViewWarnView, keep those animations from
 * repeating, and oldAppWarmType/oldOrientation let showCarAndLane and startVoice skip repeats. The
 * ad popup runs a 5-second countdown, then a 180-second wait before it may show again.
 */
package com.valdanix.westlink.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.bean.EventBean;
import com.valdanix.westlink.config.AppConfig;
import com.valdanix.westlink.mvp.NaviWarnHelp;
import com.valdanix.westlink.mvp.common.RxSchedulers;
import com.valdanix.westlink.mvp.presenter.CarAnimationUtils;
import com.valdanix.westlink.mvp.presenter.CarPresenter;
import com.valdanix.westlink.mvp.view.CarContractView;
import com.valdanix.westlink.tools.DisplayUtil;
import com.jalletia.devring.DevRing;
import com.jalletia.devring.image.support.LoadOption;
import com.jalletia.devring.other.RingLog;
import com.tencent.map.voice.TtsHelper;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

/**
 * 导航告警界面基类
 */
public class BaseNaviWarnActivity extends BaseNaviPanelStyleActivity implements CarContractView{
    /**
     * ButterKnife fills these view fields from the layout ids; every show and reset method below
     * dereferences them without null checks, so they must be bound before the presenter drives any
     * callback.
     */
    @BindView(R.id.rl_limit)
    RelativeLayout rlLimit;
    @BindView(R.id.tv_advice)
    TextView tvAdvice;
    @BindView(R.id.tv_warn)
    TextView tvWarn;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.iv_warn_ahead)
    ImageView ivWarnAhead;
    @BindView(R.id.iv_warn_behind_right)
    ImageView ivWarnBehindRight;
    @BindView(R.id.iv_warn_behind)
    ImageView ivWarnBehind;
    @BindView(R.id.iv_warn_behind_left)
    ImageView ivWarnBehindLeft;
    @BindView(R.id.iv_warn_turn)
    ImageView ivWarnTurn;
    @BindView(R.id.iv_warn_left)
    ImageView ivWarnLeft;
    @BindView(R.id.iv_warn_right)
    ImageView ivWarnRight;
    @BindView(R.id.tv_warn_ahead_small)
    TextView tvWarnAheadSmall;
    @BindView(R.id.tv_adver)
    TextView tvAdver;
    @BindView(R.id.iv_adver)
    ImageView ivAdver;
    @BindView(R.id.iv_lane)
    ImageView ivLane;
    @BindView(R.id.iv_lane_single_car)
    ImageView ivLaneSingleCar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_straight)
    ImageView ivStraight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_straight)
    TextView tvStraight;
    @BindView(R.id.tv_warn_ahead_right_small)
    TextView tvWarnAheadRightSmall;
    @BindView(R.id.tv_warn_ahead_left_small)
    TextView tvWarnAheadLeftSmall;
    /**
     * The shadow ids are numbered, so the field name, not the id, gives the direction: shadow1 is
     * ahead, 5 right, 6 behind-right, 7 left and 8 behind-left; no shadow view exists for straight
     * behind.
     */
    @BindView(R.id.iv_shadow1)
    ImageView ivShadowAhead;
    @BindView(R.id.iv_shadow5)
    ImageView ivShadowRight;
    @BindView(R.id.iv_shadow6)
    ImageView ivShadowBehindRight;
    @BindView(R.id.iv_shadow7)
    ImageView ivShadowLeft;
    @BindView(R.id.iv_shadow8)
    ImageView ivShadowBehindRLeft;
    /**
     * Each direction has a frame around its icon; the layout methods show exactly one frame in the
     * base case and set its background drawable level, 3 for the ahead directions and colorIndex
     * for the behind ones.
     */
    @BindView(R.id.fl_warn_right)
    FrameLayout flWarnRight;
    @BindView(R.id.fl_warn_ahead)
    FrameLayout flWarnAhead;
    @BindView(R.id.fl_warn_left)
    FrameLayout flWarnLeft;
    @BindView(R.id.fl_warn_behind)
    FrameLayout flWarnbehind;
    @BindView(R.id.fl_warn_behind_right)
    FrameLayout flWarnbehindRight;
    @BindView(R.id.fl_warn_behind_left)
    FrameLayout flWarnbehindLeft;
    @BindView(R.id.iv_warn_car_retrograde)
    ImageView ivWarnCarRetrograde;//车辆逆行
    @BindView(R.id.iv_warn_right_more)
    ImageView ivWarnRightMore;
    @BindView(R.id.iv_warn_left_more)
    ImageView ivWarnLeftMore;
    @BindView(R.id.iv_warn_car_more)
    ImageView ivWarnCarMore;
    @BindView(R.id.iv_warn_no_lane)
    ImageView ivWarnNoLane;
    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    @BindView(R.id.ll_advice)
    LinearLayout llAdvice;
    /**
     * Target of the car shift animations run by the layout methods; showCarAndLane restarts its
     * animator, and resetViewWarnView does not touch it.
     */
    @BindView(R.id.rl_lane_single_car)
    ConstraintLayout rLLaneSingleCar;

    /**
     * Created in onInitViews and used without a null check in onGetEvent, so no event may arrive
     * before onInitViews has run; onDestroy releases it.
     */
    protected CarPresenter carPresenter;
    /**
     * Indexed by the level chosen in showWarmIcon for tvWarn, which is 3 unless the mapped type is
     * 310001, in which case it is 0; indexes 1 and 2 are not read by this class.
     */
    int[] warnColor ={
            R.color.tx_green,
            R.color.tx_yellow,
            R.color.tx_orange,
            R.color.tx_red
    };

    /**
     * Set true when a video or image ad is put on screen and cleared only in resetMsgText, so
     * while it is true showMsgText ignores every further video or image request.
     */
    Boolean isShowVideoImg = false;//防止出现视频弹窗和图片弹窗同时出现
    /**
     * Only the image branch of showMsgText checks this; hidImgDialog clears it and the 180-second
     * timer in setTimeShowView sets it back.
     */
    Boolean isShowImg = true;//手动关闭之后，倒计时3分钟再次显示

    //显示红绿灯
    int[] trafficColor = new int[]{R.color.dark_blue,R.color.tx_traffic_light_green,R.color.light_red,R.color.tx_traffic_light_yellow};
    /**
     * Handle of the one-shot 180-second re-show timer; setTimeShowView disposes the previous one
     * before replacing it so two timers never overlap, and onDestroy disposes it so its callback
     * cannot touch views after destruction.
     */
    private Disposable disposableTimeShowView;
    /**
     * Holds the 1-second countdown of the image popup started in setTime; it is disposed before
     * each restart, when the popup hides and in onDestroy.
     */
    private Disposable disposableVideo;
    /**
     * These one-shot guards start true; the layout method for a type sets its guard false when it
     * runs that type's shift animation, so a repeated showWarm with the same type does not stack
     * shifts. While a guard is false, showWarmIcon also skips resetSpecialtWarn for that type so
     * the shifted layout stays. resetViewWarnView sets all of them true again.
     */
    Boolean is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT = true;
    Boolean is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT_TWO = true;
    Boolean is_APP_WARN_TYPE_AHEAD_CAR_CROSS_LEFT = true;
    Boolean is_APP_WARN_TYPE_AHEAD_CROSS_TO_CAR = true;
    Boolean is_APP_WARN_TYPE_AHEAD_AMBULANCE = true;
    Boolean is_APP_WARN_TYPE_AHEAD_POLICE_CAR = true;
    Boolean is_APP_WARN_TYPE_BEHIND_FIRE_TRUCK = true;
    Boolean is_APP_WARN_TYPE_AHEAD_CAR_RETROGRADE = true;
    Boolean is_APP_WARN_TYPE_AHEAD_NO_TURN_LEFT = true;
    Boolean is_APP_WARN_TYPE_AHEAD_NO_TURN_RIGHT = true;
    Boolean is_APP_WARN_TYPE_AHEAD_NO_STRAIGHT = true;
    Boolean is_APP_WARN_TYPE_AHEAD_NO_TURN = true;
    /**
     * The setWarmIconAheadRight case for 13105 and 13205 checks this guard and the next one one
     * after the other, so on the first arrival of either type both blocks run and both flags
     * become false together.
     */
    Boolean is_APP_WARN_TYPE_AHEAD_RIGHT_CAR_STOP_CAR_HIGH_SPEED = true;//高速公路，右前弹出
    Boolean is_APP_WARN_TYPE_AHEAD_RIGHT_SLOW_HIGH_SPEED = true;//高速公路，右前弹出
    /**
     * The setWarmIconAheadLeft case for 13107 and 13207 checks this guard and the next one in
     * sequence, so both clear on the first arrival of either type, mirroring the right-hand pair.
     */
    Boolean is_APP_WARN_TYPE_AHEAD_LEFT_CAR_STOP_CAR_HIGH_SPEED = true;//高速公路，左前弹出
    Boolean is_APP_WARN_TYPE_AHEAD_LEFT_SLOW_HIGH_SPEED = true;//高速公路，左前弹出
    /**
     * resetSpecialtWarn resets the matching ahead icon's translationY to 0 and this field to 0
     * only when the field is non-zero.
     */
    float translationYIvWarnAhead = 0;
    float translationYIvWarnAheadRight = 0;
    float translationYIvWarnAheadLeft = 0;

    /**
     * 上一次界面的位置，类型，如果是相同的，则不更新界面
     */
    private int oldAppWarmType= 0, oldOrientation= 0;
    /**
     * 显示倒计时
     */
    private int timeUnit;
    /**
     * super runs first so the base activity is set up before the presenter is built; this activity
     * is passed for both constructor arguments, and it implements CarContractView.
     */
    @Override
    protected void onInitViews() {
        super.onInitViews();
        carPresenter = new CarPresenter(this, this);
    }

    /**
     * Sets the traffic-light text to 0 at start-up; showWarm passes 60 instead when
     * isShowGuidedLane is true and a priority warning arrives.
     */
    @Override
    protected void onFindViews() {
        super.onFindViews();
        setLTrafficLightText(0);
    }

    /**
     * The base class handles the event first; every event is then handed to the presenter, which
     * decides which view callback to fire.
     */
    @Override
    public void onGetEvent(EventBean event) {
        super.onGetEvent(event);
        carPresenter.updateViews(event);
    }

    /**
     * Releases the presenter, the video ad view and both Rx timers; the timers' callbacks change
     * views and flags, so disposing them stops updates on a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (carPresenter != null)carPresenter.destroy();
        if(videoAdver!=null)videoAdver.destroy();
        if (disposableVideo != null)disposableVideo.dispose();
        if (disposableTimeShowView != null)disposableTimeShowView.dispose();
    }

    /**
     * 显示红绿灯
     */
    @Override
    public void showTrafficlight(TrafficLightData trafficLightData) {
        clRoot.setVisibility(View.VISIBLE);
        llTrafficLight.setVisibility(View.VISIBLE);
        setTrafficlight("",trafficLightData.leftColor,trafficLightData.leftTime,trafficLightData.straightColor,trafficLightData.straightTime,trafficLightData.rightColor,trafficLightData.rightTime);
    }

    @Override
    public void resetTrafficlight() {
        llTrafficLight.setVisibility(View.GONE);
        llAdvice.setVisibility(View.GONE);
    }

    /**
     * 显示告警界面
     * @param position 位置
     * @param appWarmType 类型
     */
    @Override
    public void showWarm(int colorIndex, double limitSpeed,int position, int appWarmType,String des, int objType,int colType) {
        curAppWarmType = appWarmType;
        clRoot.setVisibility(View.VISIBLE);
        if (AppConfig.priorityWarn(appWarmType)){//优先告警
            setLTrafficLightText(isShowGuidedLane ? 60 : 0);
            // showWarmIcon can reach resetSpecialtWarn, which enables the enlarged intersection
            // again, so disabling it must come after this call or it would be switched straight
            // back on.
            showWarmIcon(colorIndex,limitSpeed,position,appWarmType,des,objType,colType);
            mTencentCarNaviManager.setEnlargedIntersectionEnabled(false);
        }else if(isEnlarged){//放大图不展示告警
            // Only the warning container is hidden; lane level, icons and guards keep their state
            // for the next call.
            clWarn.setVisibility(View.GONE);
        }else {
            showWarmIcon(colorIndex,limitSpeed,position,appWarmType,des,objType,colType);
        }
    }

    /**
     * 重置告警界面
     */
    @Override
    public void resetWarm() {
        curAppWarmType = 0;
        ivLane.getBackground().setLevel(1);
        oldAppWarmType = 0;
        showWarmIcon(0,0,0,0,"",0,0);
    }

    @Override
    public void showCarAndLane(int orientation,int appWarmType) {
        if ( oldAppWarmType != 0 &&oldAppWarmType == appWarmType && oldOrientation != 0&&oldOrientation == orientation) {
            return;
        }
        // These two fields are also read by startVoice but written only here, so if this method
        // runs first for the same pair, a later startVoice for that pair says nothing.
        oldAppWarmType = appWarmType;
        oldOrientation = orientation;
        //显示车漂移
        ivLane.getBackground().setLevel(1);
        // Putting the lane background back to level 1 and restarting the single-car animator
        // undoes lane levels and car shifts left by an earlier warning.
        CarAnimationUtils.txRestartAnimator(rLLaneSingleCar);
    }

    @Override
    public void showMoveLane(Boolean show) {
    }

    /**
     * 显示图文广告
     * @param imgUrl 图片地址
     */
    @Override
    public void showMsgText(Boolean speech, String imgUrl,String adverText, String videoUrl) {
        curVido = 120;
        clRoot.setVisibility(View.VISIBLE);
        //放大图不展示广告
        if (isEnlarged)return;
        if (!TextUtils.isEmpty(videoUrl)){
            // The video branch does not call setTime, so a video ad has no 5-second auto-hide; it
            // stays until something else hides videoAdver.
            if(!isShowVideoImg){//视频和图片广告只显示一样
                isShowVideoImg = true;
                videoAdver.setVisibility(View.VISIBLE);
                videoAdver.showVideoView(videoUrl,BaseNaviWarnActivity.this);
                rlAdver.setVisibility(View.GONE);
            }
        }else if (!TextUtils.isEmpty(imgUrl)){
            // An image needs both no ad on screen and isShowImg, so after a close it waits out the
            // 180-second timer from setTimeShowView.
            if(!isShowVideoImg && isShowImg){//视频和图片广告只显示一样
                //播放广告中
                isShowVideoImg = true;
                rlAdver.setVisibility(View.VISIBLE);
                tvAdver.setText(adverText);
                videoAdver.setVisibility(View.GONE);
                //加载广告图片
                LoadOption option = new LoadOption();
                // The image is loaded with corners rounded by 10 dp converted to pixels for this
                // screen.
                option.setRoundRadius(DisplayUtil.dip2px(BaseNaviWarnActivity.this, 10));
                DevRing.imageManager().loadNet(imgUrl, ivAdver, option);
                // Starts the 5-second countdown that hides the image popup and arms the re-show
                // timer.
                setTime();
                // Speech reads the ad text, not a description, and only when the caller passes
                // speech as true.
                if (speech)TtsHelper.getInstance().readSpeechText(adverText,true,BaseNaviWarnActivity.this);
            }
        }
    }

    /**
     * 设置显示时长
     */
    private void setTime(){
        // timeUnit starts at 5 and each interval tick subtracts 1; the first tick comes after 1
        // second, so the fifth tick, about 5 seconds in, brings it to 0 and hides the popup.
        timeUnit = 5;
        // Disposing any running counter first keeps two subscriptions from decrementing the shared
        // timeUnit, which would halve the display time.
        if (disposableVideo!= null)disposableVideo.dispose();
        disposableVideo =  Observable.interval( 1, TimeUnit.SECONDS)
                .compose( RxSchedulers.io_main())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        RingLog.i("图片弹窗5秒定时器："+tick);
                        timeUnit --;
                        if(timeUnit<=0){
                            // hidImgDialog disposes this same subscription, so no later tick calls
                            // it again.
                            hidImgDialog();
                        }
                    }
                });
    }

    /**
     * 隐藏图片弹窗
     */
    public void hidImgDialog(){
        // Stops the countdown when the popup is closed by hand before the 5 seconds run out, so a
        // late tick cannot run this method twice.
        if (disposableVideo != null)disposableVideo.dispose();
        // isShowVideoImg is left true here, so until resetMsgText runs, by the timer below or by
        // another caller, showMsgText ignores both video and image requests.
        isShowImg = false;
        rlAdver.setVisibility(View.GONE);
        //设置3分钟后再次显示
        setTimeShowView();
    }

    /**
     * 关闭3分钟后再显示
     */
    private void setTimeShowView(){
        // Replacing the previous timer means closing the popup again restarts the full 180 seconds
        // rather than keeping the earlier deadline.
        if (disposableTimeShowView != null)disposableTimeShowView.dispose();
        disposableTimeShowView = Observable.timer(180, TimeUnit.SECONDS)
                .compose(RxSchedulers.io_main())
                .subscribe(aLong -> {
                    // isShowImg is set before resetMsgText clears isShowVideoImg, so after this
                    // callback both checks in the image branch of showMsgText pass.
                    isShowImg = true;
                    resetMsgText();
                    RingLog.i("设置关闭弹窗后：3分钟再次显示视频：");
                });
    }

    /**
     * 重置图文广告
     */
    @Override
    public void resetMsgText() {
        // Clears the ad counter and the on-screen flag and hides only the image popup; videoAdver
        // visibility and any running timers are left as they are.
        curVido = 0;
        isShowVideoImg = false;
        rlAdver.setVisibility(View.GONE);
    }

    /**
     * 开始播报语音
     */
    @Override
    public void startVoice(int orientation, int appWarmType,String des) {
        // Same repeat test as showCarAndLane on the shared fields, which this method only reads; a
        // pair showCarAndLane has just stored is treated as a repeat.
        if ( oldAppWarmType != 0 && oldAppWarmType == appWarmType && oldOrientation != 0 && oldOrientation == orientation) {
            return;
        }
        // Speaks only when the voice preference returned by TheApp.PF.getIsVoice is on.
        if(TheApp.PF.getIsVoice())TtsHelper.getInstance().readSpeechText(des,true,this);
    }



    /**
     * 显示告警类型图标
     */
    private void showWarmIcon(int colorIndex,double limitSpeed,int position,int appWarmType,String des, int objType,int colType){
        int mappedAppWarmType = NaviWarnHelp.setHighSpeedAppWarmType(appWarmType);
        //如果不是新的告警类型才重置布局和车道
        switch (mappedAppWarmType){
            case 10805:
                if (is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT)resetSpecialtWarn();
                break;
            case 10806:
                if (is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT_TWO)resetSpecialtWarn();
                break;
            case 10807:
                if (is_APP_WARN_TYPE_AHEAD_CAR_CROSS_LEFT)resetSpecialtWarn();
                break;
            case 11801:
                if (is_APP_WARN_TYPE_AHEAD_CROSS_TO_CAR)resetSpecialtWarn();
                break;
            case 70102:
            case 12502:
                if (is_APP_WARN_TYPE_AHEAD_AMBULANCE)resetSpecialtWarn();
                break;
            case 50102:
                if (is_APP_WARN_TYPE_AHEAD_POLICE_CAR)resetSpecialtWarn();
                break;
            case 190102:
                if (is_APP_WARN_TYPE_BEHIND_FIRE_TRUCK)resetSpecialtWarn();
                break;
            case 10601:
                if (is_APP_WARN_TYPE_AHEAD_CAR_RETROGRADE)resetSpecialtWarn();
                break;
            case 340001:
                if (is_APP_WARN_TYPE_AHEAD_NO_TURN_LEFT)resetSpecialtWarn();
                break;
            case 350001:
                if (is_APP_WARN_TYPE_AHEAD_NO_TURN_RIGHT)resetSpecialtWarn();
                break;
            case 360001:
                if (is_APP_WARN_TYPE_AHEAD_NO_STRAIGHT)resetSpecialtWarn();
                break;
            case 370001:
                if (is_APP_WARN_TYPE_AHEAD_NO_TURN)resetSpecialtWarn();
                break;
            case 13105:
                if (is_APP_WARN_TYPE_AHEAD_RIGHT_CAR_STOP_CAR_HIGH_SPEED)resetSpecialtWarn();
                break;
            case 13205:
                if (is_APP_WARN_TYPE_AHEAD_RIGHT_SLOW_HIGH_SPEED)resetSpecialtWarn();
                break;
            case 13107:
                if (is_APP_WARN_TYPE_AHEAD_LEFT_CAR_STOP_CAR_HIGH_SPEED)resetSpecialtWarn();
                break;
            case 13207:
                if (is_APP_WARN_TYPE_AHEAD_LEFT_SLOW_HIGH_SPEED)resetSpecialtWarn();
                break;
            default:
                resetSpecialtWarn();
                break;
        }
        // Each directional case calls its layout method first and only then sets the lane
        // override, so for a remapped type level 7 (or 9) replaces any lane level the layout
        // method set.
        switch (position){
            case 10: //告警方位-前方右侧
                //显示前方右侧告警
                setWarmIconAheadRight(colorIndex,mappedAppWarmType);
                if (appWarmType != mappedAppWarmType){
                    ivLane.getBackground().setLevel(7);
                }
                break;
            case 11: //告警方位-前方
                //显示底部告警
                setWarmIconAhead(colorIndex,limitSpeed,mappedAppWarmType);
                if ( appWarmType != mappedAppWarmType){
                    // At the ahead position, raw types 450001, 470001, 550001 and 560001 get lane
                    // level 9 when remapped, and every other remapped type gets 7.
                    switch(appWarmType){
                        case 450001:
                        case 470001:
                        case 550001:
                        case 560001:
                            ivLane.getBackground().setLevel(9);
                            break;
                        default:
                            ivLane.getBackground().setLevel(7);
                            break;
                    }
                }
                break;
            case 12: //告警方位-前方左侧
                //显示前方左侧告警
                setWarmIconAheadLeft(colorIndex,mappedAppWarmType);
                if (appWarmType != mappedAppWarmType){
                    ivLane.getBackground().setLevel(7);
                }
                break;
            case 13: //告警方位-后方右侧
                //显示后方右侧告警
                setWarmIconBehindRight(colorIndex,mappedAppWarmType);
                if (appWarmType != mappedAppWarmType){
                    ivLane.getBackground().setLevel(7);
                }
                break;
            case 14://告警方位-后方
                setWarmIconBehind(colorIndex,mappedAppWarmType);
                if (appWarmType != mappedAppWarmType){
                    ivLane.getBackground().setLevel(7);
                }
                break;
            case 15://告警方位-后方左侧
                setWarmIconBehindLeft(colorIndex,mappedAppWarmType);
                if (appWarmType != mappedAppWarmType){
                    ivLane.getBackground().setLevel(7);
                }
                break;
            // Positions 16 and 17 do the same thing: only the ahead icon is shown, at the mapped
            // type's level, with all frames and shadows hidden; the behind-left shadow and frame
            // still receive colorIndex as their level.
            case 16:
                clWarn.setVisibility(View.VISIBLE);
                ivWarnRight.setVisibility(View.GONE);
                ivWarnAhead.setVisibility(View.VISIBLE);
                ivWarnLeft.setVisibility(View.GONE);
                ivWarnBehindRight.setVisibility(View.GONE);
                ivWarnBehind.setVisibility(View.GONE);
                ivWarnBehindLeft.setVisibility(View.GONE);
                ivWarnAhead.setImageLevel(mappedAppWarmType);
                ivShadowRight.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                ivShadowLeft.setVisibility(View.GONE);
                ivShadowBehindRight.setVisibility(View.GONE);
                ivShadowBehindRLeft.setVisibility(View.GONE);
                ivShadowBehindRLeft.getDrawable().setLevel(colorIndex);
                flWarnRight.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                flWarnLeft.setVisibility(View.GONE);
                flWarnbehindRight.setVisibility(View.GONE);
                flWarnbehind.setVisibility(View.GONE);
                flWarnbehindLeft.setVisibility(View.GONE);
                flWarnbehindLeft.getBackground().setLevel(colorIndex);
                break;
            case 17:
                clWarn.setVisibility(View.VISIBLE);
                ivWarnRight.setVisibility(View.GONE);
                ivWarnAhead.setVisibility(View.VISIBLE);
                ivWarnLeft.setVisibility(View.GONE);
                ivWarnBehindRight.setVisibility(View.GONE);
                ivWarnBehind.setVisibility(View.GONE);
                ivWarnBehindLeft.setVisibility(View.GONE);
                ivWarnAhead.setImageLevel(mappedAppWarmType);
                ivShadowRight.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                ivShadowLeft.setVisibility(View.GONE);
                ivShadowBehindRight.setVisibility(View.GONE);
                ivShadowBehindRLeft.setVisibility(View.GONE);
                ivShadowBehindRLeft.getDrawable().setLevel(colorIndex);
                flWarnRight.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                flWarnLeft.setVisibility(View.GONE);
                flWarnbehindRight.setVisibility(View.GONE);
                flWarnbehind.setVisibility(View.GONE);
                flWarnbehindLeft.setVisibility(View.GONE);
                flWarnbehindLeft.getBackground().setLevel(colorIndex);
                break;
            // Reached for position 0 from resetWarm and for any value outside 10 to 17; everything
            // is hidden and resetSpecialtWarn runs again even if the first switch already ran it.
            default:
                clWarn.setVisibility(View.GONE);
                ivWarnRight.setVisibility(View.GONE);
                ivWarnAhead.setVisibility(View.GONE);
                ivWarnLeft.setVisibility(View.GONE);
                ivWarnBehindRight.setVisibility(View.GONE);
                ivWarnBehind.setVisibility(View.GONE);
                ivWarnBehindLeft.setVisibility(View.GONE);
                ivShadowLeft.setVisibility(View.GONE);
                ivShadowRight.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                ivShadowBehindRight.setVisibility(View.GONE);
                ivShadowBehindRLeft.setVisibility(View.GONE);
                ivShadowBehindRLeft.getDrawable().setLevel(colorIndex);
                flWarnRight.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                flWarnLeft.setVisibility(View.GONE);
                flWarnbehindRight.setVisibility(View.GONE);
                flWarnbehindLeft.setVisibility(View.GONE);
                flWarnbehindLeft.getBackground().setLevel(colorIndex);
                resetSpecialtWarn();
                break;
        }

        // Level is 3 unless the mapped type is 310001, and it picks both text colour and
        // background level: 310001 gives tx_green and level 0, any other type tx_red and level 3.
        if (!TextUtils.isEmpty(des)){
            tvWarn.setVisibility(View.VISIBLE);
            tvWarn.setText(des);
            int level = 3;
            if (mappedAppWarmType == 310001)level = 0;
            tvWarn.setTextColor(TheApp.getAppResources().getColor(warnColor[level]));
            tvWarn.getBackground().setLevel(level);

        }else {
            // INVISIBLE rather than GONE keeps the text's space in the layout, so the other
            // warning views do not shift when the description is empty.
            tvWarn.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * 修改右前方告警布局
     */
    private void setWarmIconAheadRight(int colorIndex,int appWarmType){
        clWarn.setVisibility(View.VISIBLE);
        ivWarnRight.setVisibility(View.VISIBLE);
        ivWarnAhead.setVisibility(View.GONE);
        ivWarnLeft.setVisibility(View.GONE);
        ivWarnBehindRight.setVisibility(View.GONE);
        ivWarnBehind.setVisibility(View.GONE);
        ivWarnBehindLeft.setVisibility(View.GONE);
        ivWarnRight.setImageLevel(appWarmType);
        ivShadowRight.setVisibility(View.VISIBLE);
        ivShadowAhead.setVisibility(View.GONE);
        ivShadowLeft.setVisibility(View.GONE);
        ivShadowBehindRight.setVisibility(View.GONE);
        ivShadowBehindRLeft.setVisibility(View.GONE);
        ivShadowRight.getDrawable().setLevel(3);
        flWarnRight.setVisibility(View.VISIBLE);
        flWarnAhead.setVisibility(View.GONE);
        flWarnLeft.setVisibility(View.GONE);
        flWarnbehindRight.setVisibility(View.GONE);
        flWarnbehind.setVisibility(View.GONE);
        flWarnbehindLeft.setVisibility(View.GONE);
        flWarnRight.getBackground().setLevel(3);
        switch(appWarmType){
            case 20102:
            case 20103:
                // Codes 20102 and 20103 share the case; only 20103 adds the extra right marker.
                if (appWarmType == 20103){
                    ivWarnRightMore.setVisibility(View.VISIBLE);
                }
                break;
            case 30101:
                ivShadowRight.getDrawable().setLevel(3);
                flWarnRight.getBackground().setLevel(3);
                break;
            // For 10806 the right icon takes level 10805 and the left icon level 10807, both sized
            // 44 dp inside 58 dp frames, so both sides show at once; the car and both frames are
            // shifted only on the first arrival.
            case 10806:
                ivShadowRight.setVisibility(View.GONE);
                if (is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT_TWO){
                    is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT_TWO =false;
                    CarAnimationUtils.txMoveXYAnimator(this,rLLaneSingleCar, 43, 0);
                    CarAnimationUtils.txMoveXY(this,flWarnLeft, -25,25);
                    CarAnimationUtils.txMoveXY(this,flWarnRight, 25,25);
                }
                ivLane.getBackground().setLevel(3);
                ivWarnRight.setImageLevel(10805);
                flWarnRight.getBackground().setLevel(3);
                flWarnRight.setVisibility(View.VISIBLE);
                ivWarnRight.setVisibility(View.VISIBLE);
                setViewSizeWH(ivWarnRight,44,44);
                setViewSizeWH(flWarnRight,58,58);
                ivWarnLeft.setImageLevel(10807);
                flWarnLeft.getBackground().setLevel(3);
                flWarnLeft.setVisibility(View.VISIBLE);
                ivWarnLeft.setVisibility(View.VISIBLE);
                setViewSizeWH(ivWarnLeft,44,44);
                setViewSizeWH(flWarnLeft,58,58);
                break;
            // For 10805 the right icon keeps its own type level at the default sizes, the lane
            // background goes to level 3, and the car and right frame are shifted once per reset.
            case 10805:
                ivShadowRight.setVisibility(View.GONE);
                ivLane.getBackground().setLevel(3);
                ivWarnRight.setImageLevel(appWarmType);
                flWarnRight.getBackground().setLevel(3);
                flWarnRight.setVisibility(View.VISIBLE);
                ivWarnRight.setVisibility(View.VISIBLE);
                setViewSizeWH(ivWarnRight,44,44);
                setViewSizeWH(flWarnRight,58,58);
                if (is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT){
                    is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT = false;
                    CarAnimationUtils.txMoveXYAnimator(this,rLLaneSingleCar, 43, 0);
                    CarAnimationUtils.txMoveXY(this,flWarnRight,25,25);
                }
                break;
            // Both high-speed codes enlarge the right icon to 50 dp and show a label, with text
            // chosen by code: 13105 shows 异常停车 and 13205 replaces it with 异常慢行.
            case 13105://高速公路，右前弹出
            case 13205://高速公路，右前弹出
                setViewSizeWH(ivWarnRight,50,50);
                tvWarnAheadRightSmall.setText("异常停车");
                if (appWarmType == 13205 )
                    tvWarnAheadRightSmall.setText("异常慢行");
                // This sets a level on the ahead shadow, which the base part of this method has
                // already hidden.
                ivShadowAhead.getDrawable().setLevel(3);
                ivLane.getBackground().setLevel(7);
                //显示文本
                tvWarnAheadRightSmall.setVisibility(View.VISIBLE);
                if (is_APP_WARN_TYPE_AHEAD_RIGHT_CAR_STOP_CAR_HIGH_SPEED){
                    is_APP_WARN_TYPE_AHEAD_RIGHT_CAR_STOP_CAR_HIGH_SPEED = false;
                    //右前车告警图标向左移动
                    CarAnimationUtils.txMoveXY(this,flWarnRight, -10,10);
                    //文本向左移动
                    CarAnimationUtils.txMoveXY(this,tvWarnAheadRightSmall, -10,0);
                }
                if (is_APP_WARN_TYPE_AHEAD_RIGHT_SLOW_HIGH_SPEED){
                    is_APP_WARN_TYPE_AHEAD_RIGHT_SLOW_HIGH_SPEED = false;
                    //右前车告警图标向左移动
                    CarAnimationUtils.txMoveXY(this,flWarnRight, -10,10);
                    //文本向左移动
                    CarAnimationUtils.txMoveXY(this,tvWarnAheadRightSmall, -10,0);
                }
                break;
        }
    }

    /**
     * 修改前方告警布局
     */
    private void setWarmIconAhead(int colorIndex,double limitSpeed,int appWarmType){
        clWarn.setVisibility(View.VISIBLE);
        ivWarnRight.setVisibility(View.GONE);
        ivWarnAhead.setVisibility(View.VISIBLE);
        ivWarnLeft.setVisibility(View.GONE);
        ivWarnBehindRight.setVisibility(View.GONE);
        ivWarnBehind.setVisibility(View.GONE);
        ivWarnBehindLeft.setVisibility(View.GONE);
        ivWarnAhead.setImageLevel(appWarmType);
        ivShadowRight.setVisibility(View.GONE);
        ivShadowAhead.setVisibility(View.VISIBLE);
        ivShadowLeft.setVisibility(View.GONE);
        ivShadowBehindRight.setVisibility(View.GONE);
        ivShadowBehindRLeft.setVisibility(View.GONE);
        ivShadowAhead.getDrawable().setLevel(3);
        flWarnRight.setVisibility(View.GONE);
        flWarnAhead.setVisibility(View.VISIBLE);
        flWarnLeft.setVisibility(View.GONE);
        flWarnbehindRight.setVisibility(View.GONE);
        flWarnbehind.setVisibility(View.GONE);
        flWarnbehindLeft.setVisibility(View.GONE);
        flWarnAhead.getBackground().setLevel(3);
        switch(appWarmType){
            // These four codes show the no-lane icon at level 3 instead of the ahead icon, shadow
            // and frame, with lane background level 4.
            case 22301:
            case 32301:
            case 12201:
            case 12101:
                ivLane.getBackground().setLevel(4);
                ivWarnNoLane.getDrawable().setLevel(3);
                ivWarnNoLane.setVisibility(View.VISIBLE);
                ivWarnAhead.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                break;
            case 30101:
                ivShadowAhead.getDrawable().setLevel(3);
                flWarnAhead.getBackground().setLevel(3);
                break;
            // These codes resize frame and icon to the same 58 and 44 dp that resetSpecialtWarn
            // uses, hide the shadow and set lane level 4.
            case 210101:
            case 200101:
            case 110001:
            case 440001:
                setViewSizeWH(flWarnAhead, 58, 58);
                setViewSizeWH(ivWarnAhead, 44, 44);
                ivShadowAhead.getDrawable().setLevel(3);
                ivShadowAhead.setVisibility(View.GONE);
                flWarnAhead.getBackground().setLevel(3);
                ivLane.getBackground().setLevel(4);
                break;
            // Replaces the ahead icon's drawable with a single image at 70 dp; resetSpecialtWarn
            // restores tx_level_list_warn, so later setImageLevel calls again act on the usual
            // drawable.
            case 10107://车辆失控
                setViewSizeWH(ivWarnAhead, 70, 70);
                ivWarnAhead.setImageResource(R.drawable.tx_level_warn_car_crash);
                ivWarnAhead.getDrawable().setLevel(3);
                break;
            case 10201:
            case 40201:
            case 13401: //紧急制动
                ivShadowAhead.getDrawable().setLevel(3);
                flWarnAhead.getBackground().setLevel(3);
                tvWarnAheadSmall.setText("紧急制动");
                tvWarnAheadSmall.setVisibility(View.VISIBLE);
                break;
            case 10401:
            case 40401: //车辆失控
                ivShadowAhead.getDrawable().setLevel(3);
                flWarnAhead.getBackground().setLevel(3);
                tvWarnAheadSmall.setText("车辆失控");
                tvWarnAheadSmall.setVisibility(View.VISIBLE);
                break;
            // All these codes show the sign box with its background level set to the raw type code
            // and no number text; 340001 to 370001 also set lane level 3 and shift the car once
            // per reset, and 730001 sets lane level 7.
            case 250101:
            case 260101:
            case 60101:
            case 90101:
            case 100101:
            case 300001:
            case 11601:
            case 430001:
            case 340001:
            case 350001:
            case 360001:
            case 370001:
            case 380001:
            case 390001:
            case 400001:
            case 410001:
            case 420001:
            case 730001:
                if (appWarmType == 340001){
                    ivLane.getBackground().setLevel(3);
                    if (is_APP_WARN_TYPE_AHEAD_NO_TURN_LEFT){
                        is_APP_WARN_TYPE_AHEAD_NO_TURN_LEFT = false;
                        CarAnimationUtils.txMoveXY(this,rLLaneSingleCar, 45,0);
                    }
                }else if (appWarmType == 350001){
                    ivLane.getBackground().setLevel(3);
                    if (is_APP_WARN_TYPE_AHEAD_NO_TURN_RIGHT){
                        is_APP_WARN_TYPE_AHEAD_NO_TURN_RIGHT = false;
                        CarAnimationUtils.txMoveXY(this,rLLaneSingleCar, 45,0);
                    }
                }else if (appWarmType == 360001){
                    ivLane.getBackground().setLevel(3);
                    if (is_APP_WARN_TYPE_AHEAD_NO_STRAIGHT){
                        is_APP_WARN_TYPE_AHEAD_NO_STRAIGHT = false;
                        CarAnimationUtils.txMoveXY(this,rLLaneSingleCar, 45,0);
                    }
                }else if (appWarmType == 370001){
                    ivLane.getBackground().setLevel(3);
                    if (is_APP_WARN_TYPE_AHEAD_NO_TURN){
                        is_APP_WARN_TYPE_AHEAD_NO_TURN = false;
                        CarAnimationUtils.txMoveXY(this,rLLaneSingleCar, 45,0);
                    }
                }else if (appWarmType == 730001){
                    ivLane.getBackground().setLevel(7);
                }
                ivWarnAhead.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                rlLimit.setVisibility(View.VISIBLE);
                tvLimit.setVisibility(View.GONE);
                rlLimit.getBackground().setLevel(appWarmType);
                break;
            // 220101, 310001 and 330001 show the sign with a number: the limit is rounded with
            // Math.round, so 59.6 shows 60 and 59.4 shows 59.
            case 220101:
            case 310001://限速
            case 330001:
                ivWarnAhead.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                rlLimit.setVisibility(View.VISIBLE);
                tvLimit.setVisibility(View.VISIBLE);
                rlLimit.getBackground().setLevel(appWarmType);
                int newLimitSpeed = (int)Math.round(limitSpeed);
                if (appWarmType == 330001 ){
                    // For 330001 a "t" is appended. For 20 the text is "20t", so unitIndex is 2:
                    // "20" is bold at 21sp and "t" is normal at 15sp.
                    String speedDesc = newLimitSpeed+"t";
                    int unitIndex = speedDesc.indexOf("t");
                    SpannableString span = new SpannableString(speedDesc);
                    span.setSpan(new StyleSpan(Typeface.BOLD),0,unitIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new AbsoluteSizeSpan(21,true),0,unitIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new StyleSpan(Typeface.NORMAL),unitIndex,speedDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new AbsoluteSizeSpan(15,true),unitIndex,speedDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvLimit.setText(span);
                }else {
                    // The plain path sets bold 21 sp on the view itself; these settings stay after
                    // this warning ends, while the 330001 path carries its style in spans.
                    tvLimit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvLimit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f);
                    tvLimit.setText(String.valueOf(newLimitSpeed));
                }
                break;
            // The distance is first formatted to one decimal; a result ending in 0 is shown as the
            // rounded integer, so 3.04 becomes 3.0 and is shown as 3m, while 3.46 becomes 3.5m.
            // 230101 uses 18 sp and 240101 uses 16 sp.
            case 230101:
            case 240101:
                ivWarnAhead.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                rlLimit.setVisibility(View.VISIBLE);
                tvLimit.setVisibility(View.VISIBLE);
                tvLimit.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rlLimit.getBackground().setLevel(appWarmType);
                if (appWarmType == 230101){
                    tvLimit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                }else {
                    tvLimit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                }
                DecimalFormat format = new DecimalFormat("######0.0");
                String limitText = format.format(limitSpeed);
                if(limitText.endsWith("0")){
                    int roundLimitSpeed = (int)Math.round(limitSpeed);
                    tvLimit.setText(roundLimitSpeed+"m");
                }else {
                    tvLimit.setText(limitText+"m");
                }
                break;
            // For 11801 the turn arrow and the left icon replace the ahead icon, with lane level 2
            // and 44/58 dp sizes; the left frame's colorIndex level is immediately replaced by 3,
            // and the three shifts run once per reset.
            case 11801:
                ivWarnAhead.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                ivWarnTurn.setVisibility(View.VISIBLE);
                flWarnLeft.setVisibility(View.VISIBLE);
                ivWarnLeft.setVisibility(View.VISIBLE);
                ivLane.getBackground().setLevel(2);
                ivWarnLeft.setImageLevel(appWarmType);
                flWarnLeft.getBackground().setLevel(colorIndex);
                flWarnLeft.getBackground().setLevel(3);
                setViewSizeWH(flWarnLeft,58,58);
                setViewSizeWH(ivWarnLeft,44,44);
                if (is_APP_WARN_TYPE_AHEAD_CROSS_TO_CAR){
                    is_APP_WARN_TYPE_AHEAD_CROSS_TO_CAR = false;
                    CarAnimationUtils.txMoveXY(this,flWarnLeft, 25,10);
                    CarAnimationUtils.txMoveXYAnimator(BaseNaviWarnActivity.this,rLLaneSingleCar, 60, 0);
                    CarAnimationUtils.txMoveXY(this,ivWarnTurn, 60,-10);
                }
                break;
            case 10301:
                ivShadowAhead.getDrawable().setLevel(3);
                flWarnAhead.getBackground().setLevel(3);
                tvWarnAheadSmall.setText("异常停车");
                tvWarnAheadSmall.setVisibility(View.VISIBLE);
                break;
            case 11901:
                ivShadowAhead.getDrawable().setLevel(3);
                flWarnAhead.getBackground().setLevel(3);
                tvWarnAheadSmall.setText("异常慢行");
                tvWarnAheadSmall.setVisibility(View.VISIBLE);
                break;
            // 320001 hides the warning container and fills the advice block; for limitSpeed 39.6
            // the text is 40 km/h|建议速度, with the space at index 2 and the bar at index 7.
            case 320001://提醒建议
                clWarn.setVisibility(View.GONE);
                llAdvice.setVisibility(View.VISIBLE);
                String adviceStr = (int)Math.round(limitSpeed)+" km/h|建议速度";
                int fristIndex = adviceStr.indexOf(" ");
                int secondIndex = adviceStr.lastIndexOf("|");
                // Replacing the one-character bar with a one-character newline keeps the length,
                // so the indexes found in the bar text still mark the same places in the displayed
                // text.
                String adviceLines = adviceStr.replace("|","\n");
                SpannableString span = new SpannableString(adviceLines);
                // Three centred ranges: 0 to the space is the bold green number at 28 sp, the
                // space to the newline the unit at 15 sp, and the newline to the end the label
                // line at 18 sp, so 40 is large on the first line and the label sits on the
                // second.
                span.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),0,fristIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(28,true),0,fristIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#45C161")),0,fristIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.BOLD),0,fristIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),fristIndex,secondIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(15,true),fristIndex,secondIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#3E454F")),fristIndex,secondIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.NORMAL),fristIndex,secondIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),secondIndex,adviceLines.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(18,true),secondIndex,adviceLines.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#3E454F")),secondIndex,adviceLines.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.NORMAL),secondIndex,adviceLines.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // advice keeps the plain text without styling; resetSpecialtWarn clears it to an
                // empty string.
                advice = span.toString();
                tvAdvice.setText(span);
                // The traffic-light panel grows from 260x178 dp to 260x258 dp with a text
                // background to fit the advice; resetSpecialtWarn restores the smaller size and
                // the plain background.
                setViewSizeWH(llTrafficLight,260,258);
                llTrafficLight.setBackgroundResource(R.drawable.tx_traffic_light_bg_text);
                break;
            // For 10601 the reverse-direction image and the left icon at the type's level replace
            // the ahead icon, with lane level 6; the left frame and the car are shifted once per
            // reset.
            case 10601: //逆行
                ivWarnCarRetrograde.setVisibility(View.VISIBLE);
                flWarnAhead.setVisibility(View.GONE);
                ivWarnAhead.setVisibility(View.GONE);
                ivShadowAhead.getDrawable().setLevel(3);
                flWarnLeft.setVisibility(View.VISIBLE);
                flWarnLeft.getBackground().setLevel(3);
                ivWarnLeft.setVisibility(View.VISIBLE);
                ivWarnLeft.setImageLevel(appWarmType);
                ivLane.getBackground().setLevel(6);
                if (is_APP_WARN_TYPE_AHEAD_CAR_RETROGRADE){
                    is_APP_WARN_TYPE_AHEAD_CAR_RETROGRADE = false;
                    CarAnimationUtils.txMoveXY(this,flWarnLeft, 20,0);
                    CarAnimationUtils.txMoveXY(this,rLLaneSingleCar, -45,0);
                }
                break;
            // 150101 hides the ahead shadow and frame and shows the multi-car image beside the
            // ahead icon, which stays visible.
            case 150101:
                ivShadowAhead.getDrawable().setLevel(3);
                flWarnAhead.getBackground().setLevel(3);
                ivShadowAhead.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                ivWarnCarMore.setVisibility(View.VISIBLE);
                break;
            // Both codes hide the ahead views and only change the lane background: 170001 sets
            // level 5, and 570001 overwrites it with 8.
            case 170001:
            case 570001:
                ivWarnAhead.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                ivLane.getBackground().setLevel(5);
                if (appWarmType == 570001){
                    ivLane.getBackground().setLevel(8);
                }
                break;
            // 180001 swaps the ahead icon for the weather image, which resetSpecialtWarn hides
            // again.
            case 180001:
                ivWarnAhead.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                ivWeather.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 修改左前方告警布局
     */
    private void setWarmIconAheadLeft(int colorIndex,int appWarmType){
        clWarn.setVisibility(View.VISIBLE);
        ivWarnRight.setVisibility(View.GONE);
        ivWarnAhead.setVisibility(View.GONE);
        ivWarnLeft.setVisibility(View.VISIBLE);
        ivWarnBehindRight.setVisibility(View.GONE);
        ivWarnBehind.setVisibility(View.GONE);
        ivWarnBehindLeft.setVisibility(View.GONE);
        ivWarnLeft.setImageLevel(appWarmType);
        ivShadowRight.setVisibility(View.GONE);
        ivShadowAhead.setVisibility(View.GONE);
        ivShadowLeft.setVisibility(View.VISIBLE);
        ivShadowBehindRight.setVisibility(View.GONE);
        ivShadowBehindRLeft.setVisibility(View.GONE);
        ivShadowLeft.getDrawable().setLevel(3);
        flWarnRight.setVisibility(View.GONE);
        flWarnAhead.setVisibility(View.GONE);
        flWarnLeft.setVisibility(View.VISIBLE);
        flWarnbehindRight.setVisibility(View.GONE);
        flWarnbehind.setVisibility(View.GONE);
        flWarnbehindLeft.setVisibility(View.GONE);
        flWarnLeft.getBackground().setLevel(3);
        switch(appWarmType){
            case 20104:
            case 20105:
                // Codes 20104 and 20105 share the case; only 20105 adds the extra left marker.
                if (appWarmType == 20105){
                    ivWarnLeftMore.setVisibility(View.VISIBLE);
                }
                break;
            case 30101:
                ivShadowLeft.getDrawable().setLevel(3);
                flWarnLeft.getBackground().setLevel(3);
                break;
            // For 10807 the left icon is drawn without shadow at the default sizes with lane level
            // 3, and the car and frame are shifted only on the first arrival.
            case 10807://左前方车辆变道靠近主车
                ivShadowLeft.setVisibility(View.GONE);
                ivLane.getBackground().setLevel(3);
                ivWarnLeft.setImageLevel(appWarmType);
                flWarnLeft.getBackground().setLevel(3);
                //显示
                flWarnLeft.setVisibility(View.VISIBLE);
                ivWarnLeft.setVisibility(View.VISIBLE);
                setViewSizeWH(ivWarnLeft,44,44);
                setViewSizeWH(flWarnLeft,58,58);
                if (is_APP_WARN_TYPE_AHEAD_CAR_CROSS_LEFT){
                    is_APP_WARN_TYPE_AHEAD_CAR_CROSS_LEFT = false;
                    CarAnimationUtils.txMoveXYAnimator(BaseNaviWarnActivity.this,rLLaneSingleCar, 43, 0);
                    CarAnimationUtils.txMoveXY(this,flWarnLeft, -25,25);
                }
                break;
            // Both high-speed codes enlarge the left icon to 50 dp and show a label, with text
            // chosen by code as on the right side; both guards clear on the first arrival, as
            // noted at their fields.
            case 13107://高速公路，左前弹出
            case 13207://高速公路，左前弹出
                //修改为高速告警图标尺寸
                setViewSizeWH(ivWarnLeft,50,50);
                tvWarnAheadLeftSmall.setText("异常停车");
                if (appWarmType == 13207 )
                    tvWarnAheadLeftSmall.setText("异常慢行");
                ivShadowAhead.getDrawable().setLevel(3);
                ivLane.getBackground().setLevel(7);
                //显示文本
                tvWarnAheadLeftSmall.setVisibility(View.VISIBLE);
                if (is_APP_WARN_TYPE_AHEAD_LEFT_CAR_STOP_CAR_HIGH_SPEED){
                    is_APP_WARN_TYPE_AHEAD_LEFT_CAR_STOP_CAR_HIGH_SPEED = false;
                    //左前车告警图标向右移动
                    CarAnimationUtils.txMoveXY(this,flWarnLeft, 10,10);
                    //文本向右移动
                    CarAnimationUtils.txMoveXY(this,tvWarnAheadLeftSmall, 10,0);
                }
                if (is_APP_WARN_TYPE_AHEAD_LEFT_SLOW_HIGH_SPEED){
                    is_APP_WARN_TYPE_AHEAD_LEFT_SLOW_HIGH_SPEED = false;
                    //左前车告警图标向右移动
                    CarAnimationUtils.txMoveXY(this,flWarnLeft, 10,10);
                    //文本向右移动
                    CarAnimationUtils.txMoveXY(this,tvWarnAheadLeftSmall, 10,0);
                }
                break;
        }
    }

    /**
     * 修改右后方车辆告警布局
     */
    private void setWarmIconBehindRight(int colorIndex,int appWarmType){
        clWarn.setVisibility(View.VISIBLE);
        ivWarnRight.setVisibility(View.GONE);
        ivWarnAhead.setVisibility(View.GONE);
        ivWarnLeft.setVisibility(View.GONE);
        ivWarnBehindRight.setVisibility(View.VISIBLE);
        ivWarnBehind.setVisibility(View.GONE);
        ivWarnBehindLeft.setVisibility(View.GONE);
        ivWarnBehindRight.setImageLevel(appWarmType);
        ivShadowRight.setVisibility(View.GONE);
        ivShadowAhead.setVisibility(View.GONE);
        ivShadowLeft.setVisibility(View.GONE);
        ivShadowBehindRight.setVisibility(View.VISIBLE);
        ivShadowBehindRLeft.setVisibility(View.GONE);
        ivShadowBehindRight.getDrawable().setLevel(colorIndex);
        flWarnRight.setVisibility(View.GONE);
        flWarnAhead.setVisibility(View.GONE);
        flWarnLeft.setVisibility(View.GONE);
        flWarnbehindRight.setVisibility(View.VISIBLE);
        flWarnbehind.setVisibility(View.GONE);
        flWarnbehindLeft.setVisibility(View.GONE);
        flWarnbehindRight.getBackground().setLevel(colorIndex);
        switch(appWarmType){
            case 11406:
                ivShadowBehindRight.getDrawable().setLevel(3);
                flWarnbehindRight.getBackground().setLevel(3);
                break;
        }
    }

    /**
     * 修改后方车辆告警布局
     */
    private void setWarmIconBehind(int colorIndex,int appWarmType){
        clWarn.setVisibility(View.VISIBLE);
        ivWarnRight.setVisibility(View.GONE);
        ivWarnAhead.setVisibility(View.GONE);
        ivWarnLeft.setVisibility(View.GONE);
        ivWarnBehindRight.setVisibility(View.GONE);
        ivWarnBehind.setVisibility(View.VISIBLE);
        ivWarnBehindLeft.setVisibility(View.GONE);
        ivWarnBehind.setImageLevel(appWarmType);
        ivShadowRight.setVisibility(View.GONE);
        ivShadowAhead.setVisibility(View.GONE);
        ivShadowLeft.setVisibility(View.GONE);
        ivShadowBehindRight.setVisibility(View.GONE);
        ivShadowBehindRLeft.setVisibility(View.GONE);
        flWarnRight.setVisibility(View.GONE);
        flWarnAhead.setVisibility(View.GONE);
        flWarnLeft.setVisibility(View.GONE);
        flWarnbehindRight.setVisibility(View.GONE);
        flWarnbehind.setVisibility(View.VISIBLE);
        flWarnbehindLeft.setVisibility(View.GONE);
        flWarnbehind.getBackground().setLevel(colorIndex);
        switch(appWarmType){
            case 70102://救护车
            case 12502:
                flWarnbehind.getBackground().setLevel(3);
                if (is_APP_WARN_TYPE_AHEAD_AMBULANCE){
                    is_APP_WARN_TYPE_AHEAD_AMBULANCE = false;
                    CarAnimationUtils.txMoveCarToTopAnimation2(BaseNaviWarnActivity.this,rLLaneSingleCar);
                }
                break;
            case 50102://警车
                flWarnbehind.getBackground().setLevel(3);
                if (is_APP_WARN_TYPE_AHEAD_POLICE_CAR){
                    is_APP_WARN_TYPE_AHEAD_POLICE_CAR = false;
                    CarAnimationUtils.txMoveCarToTopAnimation2(BaseNaviWarnActivity.this,rLLaneSingleCar);
                }
                break;
            case 190102://消防车
                flWarnbehind.getBackground().setLevel(3);
                if (is_APP_WARN_TYPE_BEHIND_FIRE_TRUCK){
                    is_APP_WARN_TYPE_BEHIND_FIRE_TRUCK = false;
                    CarAnimationUtils.txMoveCarToTopAnimation2(BaseNaviWarnActivity.this,rLLaneSingleCar);
                }
                break;
        }
    }

    /**
     * 修改左后方车辆告警布局
     */
    private void setWarmIconBehindLeft(int colorIndex,int appWarmType){
        clWarn.setVisibility(View.VISIBLE);
        ivWarnRight.setVisibility(View.GONE);
        ivWarnAhead.setVisibility(View.GONE);
        ivWarnLeft.setVisibility(View.GONE);
        ivWarnBehindRight.setVisibility(View.GONE);
        ivWarnBehind.setVisibility(View.GONE);
        ivWarnBehindLeft.setVisibility(View.VISIBLE);
        ivWarnBehindLeft.setImageLevel(appWarmType);
        ivShadowRight.setVisibility(View.GONE);
        ivShadowAhead.setVisibility(View.GONE);
        ivShadowLeft.setVisibility(View.GONE);
        ivShadowBehindRight.setVisibility(View.GONE);
        ivShadowBehindRLeft.setVisibility(View.VISIBLE);
        ivShadowBehindRLeft.getDrawable().setLevel(colorIndex);
        flWarnRight.setVisibility(View.GONE);
        flWarnAhead.setVisibility(View.GONE);
        flWarnLeft.setVisibility(View.GONE);
        flWarnbehindRight.setVisibility(View.GONE);
        flWarnbehind.setVisibility(View.GONE);
        flWarnbehindLeft.setVisibility(View.VISIBLE);
        flWarnbehindLeft.getBackground().setLevel(colorIndex);
        switch(appWarmType){
            case 11408:
                ivShadowBehindRLeft.getDrawable().setLevel(3);
                flWarnbehindLeft.getBackground().setLevel(3);
                break;
        }
    }
    /**
     * 重置特殊告警UI
     */
    private void resetSpecialtWarn(){
        advice = "";
        setViewSizeWH(llTrafficLight,260,178);
        llTrafficLight.setBackgroundResource(R.drawable.tx_traffic_light_bg);
        llAdvice.setVisibility(View.GONE);
        mTencentCarNaviManager.setEnlargedIntersectionEnabled(true);
        // Setting the frame background resources again replaces the drawables whose levels the
        // layout methods changed; each layout method sets its level again after this runs.
        flWarnRight.setBackgroundResource(R.drawable.tx_level_warn_frame);
        flWarnAhead.setBackgroundResource(R.drawable.tx_level_warn_frame);
        flWarnLeft.setBackgroundResource(R.drawable.tx_level_warn_frame);
        ivWarnAhead.setImageResource(R.drawable.tx_level_list_warn);
        ivWarnTurn.setVisibility(View.GONE);
        rlLimit.setVisibility(View.GONE);
        tvLimit.setVisibility(View.GONE);
        ivWarnRightMore.setVisibility(View.GONE);
        ivWarnCarRetrograde.setVisibility(View.GONE);
        ivWarnLeftMore.setVisibility(View.GONE);
        tvWarnAheadSmall.setVisibility(View.GONE);
        tvWarnAheadRightSmall.setVisibility(View.GONE);
        tvWarnAheadLeftSmall.setVisibility(View.GONE);
        ivWarnNoLane.setVisibility(View.GONE);
        ivWarnCarMore.setVisibility(View.GONE);
        ivWeather.setVisibility(View.GONE);
        setViewSizeWH(ivWarnRight,44,44);
        setViewSizeWH(ivWarnAhead,44,44);
        setViewSizeWH(ivWarnLeft,44,44);
        setViewSizeWH(flWarnRight,58,58);
        setViewSizeWH(flWarnAhead,58,58);
        setViewSizeWH(flWarnLeft,58,58);
        // Behind frames return to 94 dp at the sides and 96 dp straight behind, each holding a 76
        // dp icon, while ahead frames return to 58 dp holding 44 dp icons.
        setViewSizeWH(flWarnbehindRight,94,94);
        setViewSizeWH(flWarnbehind,96,96);
        setViewSizeWH(flWarnbehindLeft,94,94);
        setViewSizeWH(ivWarnBehindRight,76,76);
        setViewSizeWH(ivWarnBehind,76,76);
        setViewSizeWH(ivWarnBehindLeft,76,76);
        if (translationYIvWarnAheadRight != 0){
            ivWarnRight.setTranslationY(0);
            translationYIvWarnAheadRight = 0;
        }
        if (translationYIvWarnAheadLeft != 0){
            ivWarnLeft.setTranslationY(0);
            translationYIvWarnAheadLeft = 0;
        }
        if (translationYIvWarnAhead != 0){
            ivWarnAhead.setTranslationY(0);
            translationYIvWarnAhead = 0;
        }
        resetViewWarnView();
    }

    /**
     * 初始化动画应用
     */
    private void resetViewWarnView(){
        CarAnimationUtils.txRestartAnimator(flWarnRight);
        CarAnimationUtils.txRestartAnimator(flWarnLeft);
        CarAnimationUtils.txRestartAnimator(tvWarnAheadRightSmall);
        CarAnimationUtils.txRestartAnimator(tvWarnAheadLeftSmall);
        CarAnimationUtils.txRestartAnimator(ivWarnTurn);
        is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT = true;
        is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT_TWO = true;
        is_APP_WARN_TYPE_AHEAD_CAR_CROSS_LEFT = true;
        is_APP_WARN_TYPE_AHEAD_CROSS_TO_CAR = true;
        is_APP_WARN_TYPE_AHEAD_AMBULANCE = true;
        is_APP_WARN_TYPE_AHEAD_POLICE_CAR = true;
        is_APP_WARN_TYPE_BEHIND_FIRE_TRUCK = true;
        is_APP_WARN_TYPE_AHEAD_CAR_RETROGRADE = true;
        is_APP_WARN_TYPE_AHEAD_NO_TURN_LEFT = true;
        is_APP_WARN_TYPE_AHEAD_NO_TURN_RIGHT = true;
        is_APP_WARN_TYPE_AHEAD_NO_STRAIGHT = true;
        is_APP_WARN_TYPE_AHEAD_NO_TURN = true;
        is_APP_WARN_TYPE_AHEAD_RIGHT_CAR_STOP_CAR_HIGH_SPEED = true;
        is_APP_WARN_TYPE_AHEAD_RIGHT_SLOW_HIGH_SPEED = true;
        is_APP_WARN_TYPE_AHEAD_LEFT_CAR_STOP_CAR_HIGH_SPEED = true;
        is_APP_WARN_TYPE_AHEAD_LEFT_SLOW_HIGH_SPEED = true;

    }

    /**
     * 设置红绿灯数据
     * @param title 标题
     */
    private void setTrafficlight(String title, int leftIndex,long leftLight,int straightIndex,long straightLight,int rightIndex,long rightLight){
        DecimalFormat format = new DecimalFormat("00");
        ivLeft.getDrawable().setLevel(leftIndex);
        tvLeft.setText(leftLight<0?"--":format.format(leftLight));
        tvLeft.setTextColor(ContextCompat.getColor(this,trafficColor[leftIndex]));
        ivStraight.getDrawable().setLevel(straightIndex);
        tvStraight.setText(straightLight<0?"--":format.format(straightLight));
        tvStraight.setTextColor(ContextCompat.getColor(this,trafficColor[straightIndex]));
        ivRight.getDrawable().setLevel(rightIndex);
        tvRight.setText(rightLight<0?"--":format.format(rightLight));
        tvRight.setTextColor(ContextCompat.getColor(this,trafficColor[rightIndex]));
    }

    /**
     * 设置View的大小
     * @param view 对象
     * @param width 宽
     * @param height 高
     */
    private void setViewSizeWH(View view,float width,float height){
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = DisplayUtil.dip2px(BaseNaviWarnActivity.this,width);
        layoutParams.height = DisplayUtil.dip2px(BaseNaviWarnActivity.this,height);
        view.setLayoutParams(layoutParams);
    }
}
