/*
 * Shows the driving-warning overlay of a navigation screen. The CarContractView methods below draw
 * traffic lights, warnings, lane and car animations, spoken prompts and pop-up ads. CarPresenter
 * is created in onInitViews with this activity as its view, and onGetEvent passes it every
 * EventBean. showWarm hands warnings to showWarmIcon unless a non-priority warning arrives while
 * the intersection is enlarged; showWarmIcon maps the raw type with NaviWarnHelp, picks a position
 * slot, and sets drawable levels, view sizes and one-time animations per type. Per-type Boolean
 * latches let each animation play once until resetSpecialtWarn re-arms them, and image ads run on
 * a 5-second display countdown followed by a 180-second cool-down, both disposed in onDestroy.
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

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public class BaseNaviWarnActivity2 extends BaseNaviPanelStyleActivity2 implements CarContractView {

    /**
     * Assigned only in onInitViews, with this activity as both context and view. onGetEvent
     * forwards every event to it and onDestroy destroys it, so onDestroy null-checks it for the
     * case where onInitViews never ran.
     */
    protected CarPresenter carPresenter;

    //车道自车父布局
    @BindView(R.id.rl_lane_single_car)
    ConstraintLayout rLLaneSingleCar;
    //车道 车
    @BindView(R.id.iv_lane_single_car)
    ImageView ivLaneSingleCar;
    //车道图片
    @BindView(R.id.iv_lane)
    ImageView ivLane;

    //警告父布局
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

    //警告阴影
    @BindView(R.id.iv_shadow5)
    ImageView ivShadowRight;
    @BindView(R.id.iv_shadow1)
    ImageView ivShadowAhead;
    @BindView(R.id.iv_shadow7)
    ImageView ivShadowLeft;
    @BindView(R.id.iv_shadow6)
    ImageView ivShadowBehindRight;
    @BindView(R.id.iv_shadow2)
    ImageView ivShadowBehind;
    @BindView(R.id.iv_shadow8)
    ImageView ivShadowBehindRLeft;

    //警告图标
    @BindView(R.id.iv_warn_right)
    ImageView ivWarnRight;
    @BindView(R.id.iv_warn_ahead)
    ImageView ivWarnAhead;
    @BindView(R.id.iv_warn_left)
    ImageView ivWarnLeft;
    @BindView(R.id.iv_warn_no_lane)//无车道
    ImageView ivWarnNoLane;
    @BindView(R.id.iv_warn_right_more)//错误车道车
    ImageView ivWarnRightMore;
    @BindView(R.id.iv_warn_left_more)
    ImageView ivWarnLeftMore;
    @BindView(R.id.iv_warn_car_more)
    ImageView ivWarnCarMore;
    @BindView(R.id.iv_warn_turn)
    ImageView ivWarnTurn;
    @BindView(R.id.iv_warn_behind_right)
    ImageView ivWarnBehindRight;
    @BindView(R.id.iv_warn_behind)
    ImageView ivWarnBehind;
    @BindView(R.id.iv_warn_behind_left)
    ImageView ivWarnBehindLeft;

    @BindView(R.id.tv_warn)
    TextView tvWarn;
    //注解信息
    @BindView(R.id.ll_advice)
    LinearLayout llAdvice;
    @BindView(R.id.tv_advice)
    TextView tvAdvice;

    //防撞
    @BindView(R.id.tv_warn_ahead_small)
    TextView tvWarnAheadSmall;
    @BindView(R.id.tv_warn_ahead_right_small)
    TextView tvWarnAheadRightSmall;
    @BindView(R.id.tv_warn_ahead_left_small)
    TextView tvWarnAheadLeftSmall;

    //限制标志
    @BindView(R.id.rl_limit)
    RelativeLayout rlLimit;
    @BindView(R.id.tv_limit)
    TextView tvLimit;

    //图片弹窗广告
    @BindView(R.id.iv_adver)
    ImageView ivAdver;
    @BindView(R.id.tv_adver)
    TextView tvAdver;

    @BindView(R.id.iv_straight)
    ImageView ivStraight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_weather)
    ImageView ivWeather;

    @BindView(R.id.tv_straight)
    TextView tvStraight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;

    /**
     * Text colours for tvWarn, indexed by the colour picked at the end of showWarmIcon. Only index
     * 0 (type 310001) and index 3 (every other type with text) are ever used, and the same index
     * also becomes the level of tvWarn's background drawable.
     */
    int[] warnColor = {R.color.tx_green, R.color.tx_yellow, R.color.tx_orange, R.color.tx_red};

    /* 视频广告 */
    Boolean isShowVideoImg = false;
    /* 当前是否显示广告 */
    Boolean isShowImg = true;
    /**
     * Subscription of the 5-second image countdown started by setTime. It is disposed before a new
     * countdown starts, when hidImgDialog runs and in onDestroy, so at most one countdown
     * decrements timeUnit at a time.
     */
    private Disposable disposableVideo;
    /**
     * Subscription of the 180-second cool-down started by setTimeShowView. It is replaced the same
     * way and disposed in onDestroy, so its callback cannot touch rlAdver after the activity is
     * gone.
     */
    private Disposable disposableTimeShowView;
    //倒计时
    private int timeUnit;
    /**
     * Countdown text colours, indexed directly by the light value from TrafficLightData. Each
     * light value must therefore be 0 to 3, or setTrafficlight throws
     * ArrayIndexOutOfBoundsException. The same value also sets the arrow drawable's level.
     */
    int[] trafficColor = {R.color.dark_blue, R.color.tx_traffic_light_green, R.color.light_red, R.color.tx_traffic_light_yellow};

    //各类预警动画是否尚未播放
    Boolean is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT = true;
    /**
     * Each latch guards one type's one-time animation. The handler plays the animation only while
     * its latch is true and then sets it false, and showWarmIcon skips resetSpecialtWarn for that
     * type while the latch is false. A warning repeated on every event therefore keeps its moved
     * views instead of replaying. resetViewWarnView sets all of them back to true.
     */
    Boolean is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT_TWO = true;
    Boolean is_APP_WARN_TYPE_AHEAD_CAR_CROSS_LEFT = true;
    Boolean is_APP_WARN_TYPE_AHEAD_CROSS_TO_CAR = true;
    Boolean is_APP_WARN_TYPE_AHEAD_AMBULANCE = true;
    Boolean is_APP_WARN_TYPE_AHEAD_POLICE_CAR = true;
    Boolean is_APP_WARN_TYPE_BEHIND_FIRE_TRUCK = true;
    Boolean is_APP_WARN_TYPE_BEHIND_CAR_CRASH = true;
    Boolean is_APP_WARN_TYPE_AHEAD_CAR_RETROGRADE = true;
    Boolean is_APP_WARN_TYPE_AHEAD_NO_TURN_LEFT = true;
    Boolean is_APP_WARN_TYPE_AHEAD_NO_TURN_RIGHT = true;
    Boolean is_APP_WARN_TYPE_AHEAD_NO_STRAIGHT = true;
    Boolean is_APP_WARN_TYPE_AHEAD_NO_TURN = true;
    Boolean is_APP_WARN_TYPE_AHEAD_RIGHT_CAR_STOP_CAR_HIGH_SPEED = true;
    Boolean is_APP_WARN_TYPE_AHEAD_RIGHT_SLOW_HIGH_SPEED = true;
    Boolean is_APP_WARN_TYPE_AHEAD_LEFT_CAR_STOP_CAR_HIGH_SPEED = true;
    Boolean is_APP_WARN_TYPE_AHEAD_LEFT_SLOW_HIGH_SPEED = true;

    /**
     * resetSpecialtWarn clears the matching view's translationY only when one of these is
     * non-zero, then zeroes the field.
     */
    float translationYIvWarnAhead = 0;
    float translationYIvWarnAheadRight = 0;
    float translationYIvWarnAheadLeft = 0;


    /**
     * Last type and orientation recorded by showCarAndLane. A stored 0 always counts as a change,
     * so with appWarnType 0 every showCarAndLane call restarts the car animation: storing 0 leaves
     * the test true the next time. resetWarm clears only oldAppWarmType, which forces the next
     * refresh while keeping the orientation.
     */
    private int oldAppWarmType = 0, oldOrientation = 0;

    @Override
    protected void onInitViews() {
        super.onInitViews();
        // Every later callback that reaches the presenter, starting with onGetEvent, depends on
        // this assignment having run after the base views were set up.
        carPresenter = new CarPresenter(this, this);
    }

    @Override
    protected void onFindViews() {
        super.onFindViews();
        // Starts at 30; showWarm raises it to 90 for priority warnings while isShowGuidedLane is
        // true, and sets 30 otherwise.
        setLTrafficLightText(30);
    }

    @Override
    public void onGetEvent(EventBean eventBean) {
        // The base class handles the event first. The presenter then updates car state and ads
        // from the same event.
        super.onGetEvent(eventBean);
        /* 更新车况和广告界面 */
        carPresenter.updateViews(eventBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (carPresenter != null) {
            carPresenter.destroy();
        }
        if (videoAdver != null) {
            videoAdver.destroy();
        }
        // The timers exist only once an image ad has been shown. Disposing them stops the
        // countdown and cool-down callbacks from changing views after destroy.
        if (disposableVideo != null) {
            disposableVideo.dispose();
        }
        if (disposableTimeShowView != null) {
            disposableTimeShowView.dispose();
        }
    }


    //———————————第三方接口回调——————————

    /**
     * 红绿灯
     */
    @Override
    public void showTrafficlight(TrafficLightData trafficLightData) {
        // Shows the root and traffic-light panels before filling them. Only the first advice
        // entry's Message is read, and a null or empty advice array leaves advice as an empty
        // string. The times are passed on unchanged, and setTrafficlight shows a negative one as
        // "--".
        clRoot.setVisibility(View.VISIBLE);
        llTrafficLight.setVisibility(View.VISIBLE);
        String advice = "";
        if (trafficLightData.advice != null && trafficLightData.advice.length > 0) {
            advice = trafficLightData.advice[0].Message;
        }
        setTrafficlight(advice, trafficLightData.leftColor, trafficLightData.leftTime,
                trafficLightData.straightColor, trafficLightData.straightTime,
                trafficLightData.rightColor, trafficLightData.rightTime);
    }

    @Override
    public void resetTrafficlight() {
        // This is the only place in this class that hides llAdvice. The advised-speed panel shown
        // for type 320001 therefore stays up until the traffic-light panel is reset.
        llTrafficLight.setVisibility(View.GONE);
        llAdvice.setVisibility(View.GONE);
    }

    /**
     * 警告 预警信息 (优先处理)
     */
    @Override
    public void showWarm(int warnLevel, double distance, int warnPosition, int appWarnType, String alertText, int objType, int colType) {
        // curAppWarmType is recorded before any branch. It holds the latest type even when the
        // icon is hidden for the enlarged view.
        curAppWarmType = appWarnType;

        clRoot.setVisibility(View.VISIBLE);

        // Priority types are always drawn. Disabling the enlarged intersection comes after
        // showWarmIcon because showWarmIcon may call resetSpecialtWarn, which re-enables it; in
        // the reverse order the setting would end up enabled.
        if (AppConfig.priorityWarn(appWarnType)) {
            //警告优先
            setLTrafficLightText(isShowGuidedLane ? 90 : 30);
            showWarmIcon(warnLevel, distance, warnPosition, appWarnType, alertText, objType, colType);
            mTencentCarNaviManager.setEnlargedIntersectionEnabled(false);
        } else {
            // A non-priority warning gives way to an enlarged intersection. The whole warning
            // panel is hidden, and the icons, latches and tvWarn stay as they were until a later
            // call draws them.
            if (isEnlarged) {
                //放大图时消失
                clWarn.setVisibility(View.GONE);
            } else {
                //原有处理
                showWarmIcon(warnLevel, distance, warnPosition, appWarnType, alertText, objType, colType);
            }
        }
    }

    /**
     * 重置警告和车道
     */
    @Override
    public void resetWarm() {
        // Clears the current type and puts the lane back to level 1. It forgets oldAppWarmType so
        // the next showCarAndLane and startVoice treat any type as new, but oldOrientation is
        // kept. Position 0 falls into showWarmIcon's default case, which hides every slot and
        // resets the special views. The empty text makes tvWarn invisible.
        curAppWarmType = 0;
        ivLane.getBackground().setLevel(1);
        oldAppWarmType = 0;
        //原有处理
        showWarmIcon(0, 0, 0, 0, "", 0, 0);
    }


    /**
     * 显示车道和小车动画
     * 判断出当切换车道时，刷新车道
     */
    @Override
    public void showCarAndLane(int orientation, int appWarnType) {
        // Refreshes only when the type or orientation differs from the last recorded pair, or when
        // either recorded value is 0. Example: orientation 2 with type 10805 twice restarts once,
        // and a following 2 with 10807 restarts again. The lane goes back to level 1 first, so a
        // level left by the previous warning is cleared.
        if (oldAppWarmType == 0 || oldAppWarmType != appWarnType
                || oldOrientation == 0 || oldOrientation != orientation) {
            oldAppWarmType = appWarnType;
            oldOrientation = orientation;
            ivLane.getBackground().setLevel(1);
            CarAnimationUtils.txRestartAnimator(rLLaneSingleCar);
        }
    }

    /**
     * 视频广告
     */
    @Override
    public void showMsgText(Boolean isVoice, String imgUrl, String imgContent, String videoUrl) {
        // curVido is set to 120 on every call, even when the enlarged view suppresses the ad just
        // below. resetMsgText sets it back to 0.
        curVido = 60*2;
        clRoot.setVisibility(View.VISIBLE);
        if (isEnlarged) {
            //不显示视频
            return;
        }
        // A video URL wins over an image URL. isShowVideoImg latches once either kind is shown, so
        // later calls do nothing until resetMsgText clears it. The image path also needs
        // isShowImg, which is false during the cool-down after an image was hidden.
        if (!TextUtils.isEmpty(videoUrl)) {
            if (!isShowVideoImg) {
                //播放视频
                isShowVideoImg = true;
                videoAdver.setVisibility(View.VISIBLE);
                videoAdver.showVideoView(videoUrl, this);
                rlAdver.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(imgUrl)) {
            if (!isShowVideoImg) {
                if (isShowImg) {
                    //文章/图片广告
                    isShowVideoImg = true;
                    rlAdver.setVisibility(View.VISIBLE);
                    tvAdver.setText(imgContent);
                    videoAdver.setVisibility(View.GONE);

                    // The network image is drawn with corners rounded by 10 dp, converted to
                    // pixels for this screen.
                    LoadOption loadOption = new LoadOption();
                    loadOption.setRoundRadius(DisplayUtil.dip2px(this, 10));
                    DevRing.imageManager().loadNet(imgUrl, ivAdver, loadOption);

                    //显示3分钟
                    setTime();

                    // Only the image caption is ever spoken, and only when isVoice is true. The
                    // video path never speaks.
                    if (isVoice) {
                        TtsHelper.getInstance().readSpeechText(imgContent, true, this);
                    }
                }
            }
        }
    }

    private void setTime() {
        // Counts down 5 one-second ticks. Observable.interval first emits after 1 second, so
        // timeUnit goes 5, 4, 3, 2, 1, 0, and hidImgDialog runs about 5 seconds after the image
        // appeared. The old subscription is disposed first so two intervals never decrement the
        // same counter.
        timeUnit = 5;
        if (disposableVideo != null) {
            disposableVideo.dispose();
        }
        disposableVideo = Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxSchedulers.io_main())
                .subscribe((tick) -> {
                    // hidImgDialog changes views, so ticks must arrive on the main thread through
                    // the composed schedulers.
                    RingLog.i("图片弹窗5秒定时器：" + String.valueOf(tick));
                    timeUnit = timeUnit - 1;
                    if (timeUnit <= 0) {
                        hidImgDialog();
                    }
                });
    }

    /**
     * Ends the image ad, either when the countdown reaches 0 or when called from outside. It stops
     * the countdown, blocks new images through isShowImg and starts the 180-second cool-down.
     * isShowVideoImg stays true here, so no ad of either kind can show until the cool-down calls
     * resetMsgText.
     */
    public void hidImgDialog() {
        if (disposableVideo != null) {
            disposableVideo.dispose();
        }
        isShowImg = false;
        rlAdver.setVisibility(View.GONE);
        setTimeShowView();
    }

    private void setTimeShowView() {
        if (disposableTimeShowView != null) {
            disposableTimeShowView.dispose();
        }
        // Observable.timer emits once after 180 seconds. Its callback reopens the image gate and
        // calls resetMsgText, which clears isShowVideoImg and curVido so the next showMsgText can
        // display an ad again.
        disposableTimeShowView = Observable.timer(3 * 60, TimeUnit.SECONDS)
                .compose(RxSchedulers.io_main())
                .subscribe((i) -> {
                    //3分钟后可以显示视频了
                    isShowImg = true;
                    resetMsgText();
                    RingLog.i("设置关闭弹窗后：3分钟再次显示视频：");
                });
    }

    /**
     * 重置视频广告
     */
    @Override
    public void resetMsgText() {
        // Clearing isShowVideoImg is what lets showMsgText display another ad. isShowImg is not
        // touched, so during an image cool-down only a video can appear.
        curVido = 0;
        isShowVideoImg = false;
        rlAdver.setVisibility(View.GONE);
    }

    /**
     * 当警告变化时 语音提醒
     */
    @Override
    public void startVoice(int orientation, int appWarnType, String text) {
        // Uses the same change test as showCarAndLane but never updates oldAppWarmType or
        // oldOrientation. It therefore speaks only when called before showCarAndLane has recorded
        // the new pair, or while a recorded value is still 0. Speech also requires the voice
        // setting in TheApp.PF.
        if (oldAppWarmType == 0 || oldAppWarmType != appWarnType
                || oldOrientation == 0 || oldOrientation != orientation) {
            if (TheApp.PF.getIsVoice()) {
                TtsHelper.getInstance().readSpeechText(text, true, this);
            }
        }
    }

    /**
     * 显示警告图标
     */
    private void showWarmIcon(int warnLevel, double distance, int warnPosition, int appWarnType, String text, int objType, int colType) {
        // From here on, warnType is the display code used for drawable levels and the switches.
        // appWarnType is still the raw type. Where the two differ, the lane background is set to
        // level 7 below.
        int warnType = NaviWarnHelp.setHighSpeedAppWarmType(appWarnType);

        //该类预警动画尚未播放（或为其他类型）时，重置特殊预警视图
        if (warnType == 10805) {
            // Example: the first 10805 finds its latch true, so everything is reset, then
            // setWarmIconAheadRight plays the animation and clears the latch. A repeated 10805
            // finds the latch false and skips the reset, keeping the moved car and frame. The next
            // different warning brings a reset that re-arms every latch.
            if (is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT) {
                resetSpecialtWarn();
            }
        } else if (warnType == 10806) {
            if (is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT_TWO) {
                resetSpecialtWarn();
            }
        } else if (warnType == 10807) {
            if (is_APP_WARN_TYPE_AHEAD_CAR_CROSS_LEFT) {
                // Moving from one latched type to another still resets as long as the new type's
                // latch is set. For example, 10805 followed by 10807 finds 10807's latch true
                // because only 10805 cleared its own.
                resetSpecialtWarn();
            }
        } else if (warnType == 11801) {
            if (is_APP_WARN_TYPE_AHEAD_CROSS_TO_CAR) {
                resetSpecialtWarn();
            }
        } else if (warnType == 70102) {
            if (is_APP_WARN_TYPE_AHEAD_AMBULANCE) {
                resetSpecialtWarn();
            }
        } else if (warnType == 50102) {
            if (is_APP_WARN_TYPE_AHEAD_POLICE_CAR) {
                resetSpecialtWarn();
            }
        } else if (warnType == 190102) {
            if (is_APP_WARN_TYPE_BEHIND_FIRE_TRUCK) {
                resetSpecialtWarn();
            }
        } else if (warnType == 12502) {
            if (is_APP_WARN_TYPE_BEHIND_CAR_CRASH) {
                resetSpecialtWarn();
            }
        } else if (warnType == 10601) {
            if (is_APP_WARN_TYPE_AHEAD_CAR_RETROGRADE) {
                resetSpecialtWarn();
            }
        } else if (warnType == 340001) {
            if (is_APP_WARN_TYPE_AHEAD_NO_TURN_LEFT) {
                resetSpecialtWarn();
            }
        } else if (warnType == 350001) {
            if (is_APP_WARN_TYPE_AHEAD_NO_TURN_RIGHT) {
                resetSpecialtWarn();
            }
        } else if (warnType == 360001) {
            if (is_APP_WARN_TYPE_AHEAD_NO_STRAIGHT) {
                resetSpecialtWarn();
            }
        } else if (warnType == 370001) {
            if (is_APP_WARN_TYPE_AHEAD_NO_TURN) {
                resetSpecialtWarn();
            }
        } else if (warnType == 13105) {
            // The 13105/13205 handler clears both latches of that pair when drawn at the
            // front-right position. After 13105, a following 13205 finds its latch false and skips
            // the reset; the same holds for 13107 and 13207 on the left.
            if (is_APP_WARN_TYPE_AHEAD_RIGHT_CAR_STOP_CAR_HIGH_SPEED) {
                resetSpecialtWarn();
            }
        } else if (warnType == 13205) {
            if (is_APP_WARN_TYPE_AHEAD_RIGHT_SLOW_HIGH_SPEED) {
                resetSpecialtWarn();
            }
        } else if (warnType == 13107) {
            if (is_APP_WARN_TYPE_AHEAD_LEFT_CAR_STOP_CAR_HIGH_SPEED) {
                resetSpecialtWarn();
            }
        } else if (warnType == 13207) {
            if (is_APP_WARN_TYPE_AHEAD_LEFT_SLOW_HIGH_SPEED) {
                resetSpecialtWarn();
            }
        } else {
            // Every type outside the latched list resets on each call. This restores the drawable
            // swapped by 10107 or the size set by 11601 before the next warning draws.
            resetSpecialtWarn();
        }

        //状态(文字)颜色
        int color = 0;
        // warnPosition picks the slot: 10 to 15 each call one slot helper, 16 and 17 show only the
        // ahead icon, and any other value hides the whole panel. In 10 to 15, when NaviWarnHelp
        // remapped the raw type, lane level 7 is applied after the helper and overrides any lane
        // level the helper set.
        switch (warnPosition) {
            case 10://右前侧
                setWarmIconAheadRight(warnLevel, warnType);
                if (appWarnType != warnType) {
                    ivLane.getBackground().setLevel(7);
                }
                break;
            case 11://正前方
                setWarmIconAhead(warnLevel, distance, warnType);
                if (appWarnType != warnType) {
                    if (appWarnType == 450001 || appWarnType == 470001
                            || appWarnType == 550001 || appWarnType == 560001) {
                        ivLane.getBackground().setLevel(7);
                    } else {
                        ivLane.getBackground().setLevel(7);
                    }
                }
                break;
            case 12://左前侧
                setWarmIconAheadLeft(warnLevel, warnType);
                if (appWarnType != warnType) {
                    ivLane.getBackground().setLevel(7);
                }
                break;
            case 13://右后侧
                setWarmIconBehindRight(warnLevel, warnType);
                if (appWarnType != warnType) {
                    ivLane.getBackground().setLevel(7);
                }
                break;
            case 14://正后方
                setWarmIconBehind(warnLevel, warnType);
                if (appWarnType != warnType) {
                    ivLane.getBackground().setLevel(7);
                }
                break;
            case 15://左后侧
                setWarmIconBehindLeft(warnLevel, warnType);
                if (appWarnType != warnType) {
                    ivLane.getBackground().setLevel(7);
                }
                break;

            case 16:
                // Shows only the ahead icon at the mapped type's level, with every shadow and
                // frame hidden. No type-specific extras are drawn, and a remapped type does not
                // change the lane background here.
                clWarn.setVisibility(View.VISIBLE);
                ivWarnRight.setVisibility(View.GONE);
                ivWarnAhead.setVisibility(View.VISIBLE);
                ivWarnLeft.setVisibility(View.GONE);
                ivWarnBehindRight.setVisibility(View.GONE);
                ivWarnBehind.setVisibility(View.GONE);
                ivWarnBehindLeft.setVisibility(View.GONE);
                ivWarnAhead.setImageLevel(warnType);

                ivShadowRight.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                ivShadowLeft.setVisibility(View.GONE);
                ivShadowBehindRight.setVisibility(View.GONE);
                ivShadowBehind.setVisibility(View.GONE);
                ivShadowBehindRLeft.setVisibility(View.GONE);

                ivShadowBehindRLeft.getDrawable().setLevel(warnLevel);
                flWarnRight.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                flWarnLeft.setVisibility(View.GONE);
                flWarnbehindRight.setVisibility(View.GONE);
                flWarnbehind.setVisibility(View.GONE);
                flWarnbehindLeft.setVisibility(View.GONE);
                break;
            case 17:
                // Same handling as position 16: ahead icon only, at the mapped type's level, with
                // shadows and frames hidden.
                clWarn.setVisibility(View.VISIBLE);
                ivWarnRight.setVisibility(View.GONE);
                ivWarnAhead.setVisibility(View.VISIBLE);
                ivWarnLeft.setVisibility(View.GONE);
                ivWarnBehindRight.setVisibility(View.GONE);
                ivWarnBehind.setVisibility(View.GONE);
                ivWarnBehindLeft.setVisibility(View.GONE);
                ivWarnAhead.setImageLevel(warnType);

                ivShadowRight.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                ivShadowLeft.setVisibility(View.GONE);
                ivShadowBehindRight.setVisibility(View.GONE);
                ivShadowBehind.setVisibility(View.GONE);
                ivShadowBehindRLeft.setVisibility(View.GONE);

                ivShadowBehindRLeft.getDrawable().setLevel(warnLevel);
                flWarnRight.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                flWarnLeft.setVisibility(View.GONE);
                flWarnbehindRight.setVisibility(View.GONE);
                flWarnbehind.setVisibility(View.GONE);
                flWarnbehindLeft.setVisibility(View.GONE);
                break;
            default:
                // Hides the panel with its icons and shadows, then calls resetSpecialtWarn itself,
                // so the views are restored whatever the latch check above decided.
                clWarn.setVisibility(View.GONE);
                ivWarnRight.setVisibility(View.GONE);
                ivWarnAhead.setVisibility(View.GONE);
                ivWarnLeft.setVisibility(View.GONE);
                ivWarnBehindRight.setVisibility(View.GONE);
                ivWarnBehind.setVisibility(View.GONE);
                ivWarnBehindLeft.setVisibility(View.GONE);

                ivShadowRight.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                ivShadowLeft.setVisibility(View.GONE);
                ivShadowBehindRight.setVisibility(View.GONE);
                ivShadowBehind.setVisibility(View.GONE);
                ivShadowBehindRLeft.setVisibility(View.GONE);

                ivShadowBehindRLeft.getDrawable().setLevel(warnLevel);
                flWarnRight.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                flWarnLeft.setVisibility(View.GONE);
                flWarnbehindRight.setVisibility(View.GONE);
                flWarnbehindLeft.setVisibility(View.GONE);
                //重置
                resetSpecialtWarn();
                break;
        }
        // TextUtils.isEmpty treats null and "" alike, and INVISIBLE keeps tvWarn's space in the
        // layout. The colour ignores warnLevel: 310001 gets warnColor index 0 and every other type
        // index 3, so a 10201 text is drawn in R.color.tx_red on background level 3.
        if (!TextUtils.isEmpty(text)) {
            tvWarn.setVisibility(View.VISIBLE);
            tvWarn.setText(text);
            color = warnType == 310001 ? 0 : 3;
            tvWarn.setTextColor(TheApp.getAppResources().getColor(warnColor[color]));
            tvWarn.getBackground().setLevel(color);
        } else {
            tvWarn.setVisibility(View.INVISIBLE);
        }
    }

    //    右前方
    private void setWarmIconAheadRight(int warnLevel, int warnType) {
        // Each slot helper first shows its own icon, shadow and frame and hides the other five of
        // each, so only one slot is visible. The switch then adds per-type changes on top. The
        // icon level is the mapped type, and the front shadows are fixed at level 3 while the rear
        // slots use warnLevel.
        clWarn.setVisibility(View.VISIBLE);
        ivWarnRight.setVisibility(View.VISIBLE);
        ivWarnAhead.setVisibility(View.GONE);
        ivWarnLeft.setVisibility(View.GONE);
        ivWarnBehindRight.setVisibility(View.GONE);
        ivWarnBehind.setVisibility(View.GONE);
        ivWarnBehindLeft.setVisibility(View.GONE);
        ivWarnRight.setImageLevel(warnType);

        ivShadowRight.setVisibility(View.VISIBLE);
        ivShadowAhead.setVisibility(View.GONE);
        ivShadowLeft.setVisibility(View.GONE);
        ivShadowBehindRight.setVisibility(View.GONE);
        ivShadowBehind.setVisibility(View.GONE);
        ivShadowBehindRLeft.setVisibility(View.GONE);
        ivShadowRight.getDrawable().setLevel(3);

        flWarnRight.setVisibility(View.VISIBLE);
        flWarnAhead.setVisibility(View.GONE);
        flWarnLeft.setVisibility(View.GONE);
        flWarnbehindRight.setVisibility(View.GONE);
        flWarnbehind.setVisibility(View.GONE);
        flWarnbehindLeft.setVisibility(View.GONE);
        // Types without a case keep the plain setup above. 20103 adds ivWarnRightMore beside the
        // icon; 20102 shares the case but adds nothing.
        switch (warnType) {
            case 20102:
            case 20103:
                if (warnType == 20103) {
                    ivWarnRightMore.setVisibility(View.VISIBLE);
                }
                break;
            case 30101://施工
                ivShadowRight.getDrawable().setLevel(3);
                break;
            case 120105://行人 右前方
                break;
            case 10805://车 横穿
                //阴影
                ivShadowRight.setVisibility(View.GONE);
                //车道
                ivLane.getBackground().setLevel(3);
                ivWarnRight.setImageLevel(warnType);
                ivWarnRight.setVisibility(View.VISIBLE);
                // The frame and icon are widened to 125 x 48 dp, and the lane set to level 3, on
                // every call. The car move of (68, -10) and the frame move of (80, 0) happen on
                // the first call only. resetSpecialtWarn later brings the size back to 80 x 80.
                setViewSizeWH(flWarnRight, 125, 48);
                setViewSizeWH(ivWarnRight, 125, 48);
                if (is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT) {
                    is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT = false;

                    CarAnimationUtils.txMoveCarToAnimation(this, rLLaneSingleCar, 68, -10);
                    CarAnimationUtils.txMoveXY(this, flWarnRight, 80, 0);
                }
                break;
            case 10806://两车 横穿
                //阴影
                ivShadowRight.setVisibility(View.GONE);
                // Two crossing cars reuse the single-car drawables: the right icon takes level
                // 10805 and the left icon level 10807. The left frame is shown again after the
                // common setup hid it. Both frames move apart on the first call only, before their
                // sizes are set.
                if (is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT_TWO) {
                    is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT_TWO = false;

                    CarAnimationUtils.txMoveCarToAnimation(this, rLLaneSingleCar, 68, -10);
                    CarAnimationUtils.txMoveXY(this, flWarnRight, 80, 0);
                    CarAnimationUtils.txMoveXY(this, flWarnLeft, -80, 20);
                }
                //车道
                ivLane.getBackground().setLevel(3);
                //右
                ivWarnRight.setImageLevel(10805);
                flWarnRight.setVisibility(View.VISIBLE);
                ivWarnRight.setVisibility(View.VISIBLE);
                setViewSizeWH(flWarnRight, 125, 48);
                setViewSizeWH(ivWarnRight, 125, 48);
                //左
                ivWarnLeft.setImageLevel(10807);
                flWarnLeft.setVisibility(View.VISIBLE);
                ivWarnLeft.setVisibility(View.VISIBLE);
                setViewSizeWH(flWarnLeft, 125, 48);
                setViewSizeWH(ivWarnLeft, 125, 48);
                break;
            case 13105://异常停车
            case 13205://异常慢行
                String msg = "异常停车";
                if (warnType == 13205) {
                    msg = "异常慢行";
                }
                // The caption is set and shown on every call, and it moves together with
                // flWarnRight on the first call only. Lane level 7 is set here whether or not the
                // type was remapped.
                tvWarnAheadRightSmall.setText(msg);
                //阴影
                ivShadowAhead.getDrawable().setLevel(3);
                //车道
                ivLane.getBackground().setLevel(7);
                tvWarnAheadRightSmall.setVisibility(View.VISIBLE);
                if (is_APP_WARN_TYPE_AHEAD_RIGHT_CAR_STOP_CAR_HIGH_SPEED) {
                    is_APP_WARN_TYPE_AHEAD_RIGHT_CAR_STOP_CAR_HIGH_SPEED = false;
                    CarAnimationUtils.txMoveXY(this, flWarnRight, -6, 10);
                    CarAnimationUtils.txMoveXY(this, tvWarnAheadRightSmall, 0, 10);
                }

                if (is_APP_WARN_TYPE_AHEAD_RIGHT_SLOW_HIGH_SPEED) {
                    is_APP_WARN_TYPE_AHEAD_RIGHT_SLOW_HIGH_SPEED = false;
                    CarAnimationUtils.txMoveXY(this, flWarnRight, -6, 10);
                    CarAnimationUtils.txMoveXY(this, tvWarnAheadRightSmall, 0, 10);
                }
                break;
        }
    }

    //正前方
    private void setWarmIconAhead(int warnLevel, double distance, int warnType) {
        // Uses the same one-slot setup for the ahead position. Many cases below then hide this
        // icon again and show another view in its place, such as a sign, the no-lane icon or the
        // advice panel.
        clWarn.setVisibility(View.VISIBLE);
        ivWarnRight.setVisibility(View.GONE);
        ivWarnAhead.setVisibility(View.VISIBLE);
        ivWarnLeft.setVisibility(View.GONE);
        ivWarnBehindRight.setVisibility(View.GONE);
        ivWarnBehind.setVisibility(View.GONE);
        ivWarnBehindLeft.setVisibility(View.GONE);
        ivWarnAhead.setImageLevel(warnType);

        ivShadowRight.setVisibility(View.GONE);
        ivShadowAhead.setVisibility(View.VISIBLE);
        ivShadowLeft.setVisibility(View.GONE);
        ivShadowBehindRight.setVisibility(View.GONE);
        ivShadowBehind.setVisibility(View.GONE);
        ivShadowBehindRLeft.setVisibility(View.GONE);
        ivShadowAhead.getDrawable().setLevel(3);

        flWarnRight.setVisibility(View.GONE);
        flWarnAhead.setVisibility(View.VISIBLE);
        flWarnLeft.setVisibility(View.GONE);
        flWarnbehindRight.setVisibility(View.GONE);
        flWarnbehind.setVisibility(View.GONE);
        flWarnbehindLeft.setVisibility(View.GONE);
        switch (warnType) {
            case 20101://大车
            case 130101://行人正前方
            case 40101://大车 前
                break;
            case 22301://反光背心
            case 32301:
            case 12201://摩托车
            case 12101://行人横穿
                // These types draw the no-lane icon at fixed level 3 instead of the ahead icon.
                // The 210101 group below uses the type itself as the no-lane level.
                ivWarnNoLane.getDrawable().setLevel(3);
                ivWarnNoLane.setVisibility(View.VISIBLE);
                ivWarnAhead.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                break;
            case 120101://行人正前方
                break;
            case 30101://施工  正前方
                ivShadowAhead.getDrawable().setLevel(3);
                break;
            case 210101://道路侧翻
            case 200101://道路塌陷
            case 110001://前方障碍物
            case 440001://前方障碍物
                ivWarnNoLane.getDrawable().setLevel(warnType);
                ivWarnNoLane.setVisibility(View.VISIBLE);
                ivWarnAhead.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                break;
            case 10107://前方发生两车以上的碰撞
                // Swaps the ahead drawable to a crash image at level 3 and 80 x 80 dp.
                // resetSpecialtWarn puts tx_level_list_warn2 back, and because 10107 is not a
                // latched type, that reset runs before this warning and again before the next one.
                setViewSizeWH(ivWarnAhead, 80, 80);
                ivWarnAhead.setImageResource(R.drawable.tx_level_warn_car_crash2);
                ivWarnAhead.getDrawable().setLevel(3);
                break;
            case 10201://前方车辆急刹车
            case 40201://车辆急刹车
                ivShadowAhead.getDrawable().setLevel(3);
                // The 10201/40201, 10401/40401, 10301 and 11901 cases differ only in the caption
                // on tvWarnAheadSmall. None of them is latched, so the reset that runs before
                // every such warning hides the caption again.
                tvWarnAheadSmall.setText("紧急制动");
                tvWarnAheadSmall.setVisibility(View.VISIBLE);
                break;
            case 10401:
            case 40401:
                ivShadowAhead.getDrawable().setLevel(3);
                tvWarnAheadSmall.setText("车辆失控");
                tvWarnAheadSmall.setVisibility(View.VISIBLE);
                break;
            case 250101://前方路面质量差 降低车速
            case 260101://前方路面质量差 保持相应车距
            case 60101://前方车辆溜车
            case 90101://车辆溜车
            case 100101://车辆抛锚
            case 300001://道路施工
            case 430001://道路施工
            case 340001://禁止左转
            case 350001://禁止右转
            case 360001://禁止直行
            case 370001://禁止转弯
            case 380001://禁止掉头
            case 390001://禁止鸣笛
            case 400001://限制车高
            case 410001://限制车宽
            case 420001://限制车重
            case 730001://小桥
                // Sign types show rlLimit with its background level set to the type and no number.
                // The four no-turn types also set the lane to level 3 and shift the car 45 along x
                // with txMoveXY2 on the first call; 730001 sets lane level 7, and the rest leave
                // the lane alone.
                if (warnType == 340001) {
                    //禁止左转
                    ivLane.getBackground().setLevel(3);
                    if (is_APP_WARN_TYPE_AHEAD_NO_TURN_LEFT) {
                        is_APP_WARN_TYPE_AHEAD_NO_TURN_LEFT = false;
                        CarAnimationUtils.txMoveXY2(this, rLLaneSingleCar, 45, 0);
                    }
                } else if (warnType == 350001) {
                    //禁止右转
                    ivLane.getBackground().setLevel(3);
                    if (is_APP_WARN_TYPE_AHEAD_NO_TURN_RIGHT) {
                        is_APP_WARN_TYPE_AHEAD_NO_TURN_RIGHT = false;
                        CarAnimationUtils.txMoveXY2(this, rLLaneSingleCar, 45, 0);
                    }
                } else if (warnType == 360001) {
                    //禁止直行
                    ivLane.getBackground().setLevel(3);
                    if (is_APP_WARN_TYPE_AHEAD_NO_STRAIGHT) {
                        is_APP_WARN_TYPE_AHEAD_NO_STRAIGHT = false;
                        CarAnimationUtils.txMoveXY2(this, rLLaneSingleCar, 45, 0);
                    }
                } else if (warnType == 370001) {
                    //禁止转弯
                    ivLane.getBackground().setLevel(3);
                    if (is_APP_WARN_TYPE_AHEAD_NO_TURN) {
                        is_APP_WARN_TYPE_AHEAD_NO_TURN = false;
                        CarAnimationUtils.txMoveXY2(this, rLLaneSingleCar, 45, 0);
                    }
                } else if (warnType == 730001) {
                    ivLane.getBackground().setLevel(7);
                }
                ivWarnAhead.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                rlLimit.setVisibility(View.VISIBLE);
                tvLimit.setVisibility(View.GONE);

                rlLimit.getBackground().setLevel(warnType);
                break;
            case 220101://重量
            case 310001://最高限速
            case 330001://限重
                ivWarnAhead.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                rlLimit.setVisibility(View.VISIBLE);
                tvLimit.setVisibility(View.VISIBLE);

                rlLimit.getBackground().setLevel(warnType);
                // For these types distance carries the value printed on the sign. Math.round
                // rounds half up, so 59.5 gives 60 and 59.4 gives 59.
                int signValue = (int) Math.round(distance);


                // Weight limit: the number is 21 sp and the unit 15 sp, both bold. For 12,
                // weightText is "12t" and unitIndex is 2, so [0,2) is the number and [2,3) is "t".
                if (warnType == 330001) {
                    String weightText = signValue + "t";

                    int unitIndex = weightText.indexOf("t");
                    SpannableString spannableString = new SpannableString(weightText);

                    StyleSpan fontStyleSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(fontStyleSpan,
                            0, unitIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan sizeSpanDigit = new AbsoluteSizeSpan(21, true);
                    spannableString.setSpan(sizeSpanDigit, 0, unitIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                    StyleSpan unitStyleSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(unitStyleSpan,
                            unitIndex, weightText.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan sizeSpanUnit = new AbsoluteSizeSpan(15, true);
                    spannableString.setSpan(sizeSpanUnit, unitIndex, weightText.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tvLimit.setText(spannableString);
                } else {
                    // Typeface and size are set each time because they persist on tvLimit, and the
                    // 230101/240101 case leaves 18 or 16 sp behind. The 330001 path sets its sizes
                    // through spans instead.
                    tvLimit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvLimit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                    tvLimit.setText(String.valueOf(signValue));
                }
                break;
            case 11601://热心车辆在前方发生拥堵
                ivShadowAhead.setVisibility(View.GONE);
                if (warnType == 11601) {
                    // Widens the ahead frame and icon to 128 x 40 dp with no shadow. As a
                    // non-latched type, the next warning's reset restores 80 x 80.
                    setViewSizeWH(flWarnAhead, 128, 40);
                    setViewSizeWH(ivWarnAhead, 128, 40);
                }
                break;
            case 230101:
            case 240101:
                ivWarnAhead.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                rlLimit.setVisibility(View.VISIBLE);
                tvLimit.setVisibility(View.VISIBLE);
                tvLimit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rlLimit.getBackground().setLevel(warnType);
                if (warnType == 230101) {
                    // 230101 uses 18 sp and 240101 16 sp. For these two types distance is a length
                    // shown with an "m" suffix.
                    tvLimit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                } else {
                    tvLimit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

                // The pattern keeps one decimal. A result ending in 0 is shown as a rounded
                // integer, otherwise the one-decimal text is kept: 12.04 formats as "12.0" and
                // shows "12m", while 12.36 formats as "12.4" and shows "12.4m".
                DecimalFormat df = new DecimalFormat("######0.0");
                String distanceText = df.format(distance);
                if (distanceText.endsWith("0")) {
                    //四舍五入取整
                    int roundDistance = (int) Math.round(distance);
                    tvLimit.setText(roundDistance + "m");
                } else {
                    tvLimit.setText(distanceText + "m");
                }
                break;
            case 11801:
                ivWarnAhead.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                // Shows the turn icon and reuses the left frame for the crossing car at 125 x 105
                // dp, with the lane at level 2. On the first call the frame moves by (-40, 10),
                // and the car and turn icon both move by (68, -10), so they travel together.
                ivWarnTurn.setVisibility(View.VISIBLE);
                flWarnLeft.setVisibility(View.VISIBLE);
                ivWarnLeft.setVisibility(View.VISIBLE);
                //车道
                ivLane.getBackground().setLevel(2);
                ivWarnLeft.setImageLevel(warnType);
                setViewSizeWH(flWarnLeft, 125, 105);
                setViewSizeWH(ivWarnLeft, 125, 105);
                if (is_APP_WARN_TYPE_AHEAD_CROSS_TO_CAR) {
                    is_APP_WARN_TYPE_AHEAD_CROSS_TO_CAR = false;

                    CarAnimationUtils.txMoveXY(this, flWarnLeft, -40, 10);
                    CarAnimationUtils.txMoveCarToAnimation(this, rLLaneSingleCar, 68, -10);
                    CarAnimationUtils.txMoveXY(this, ivWarnTurn, 68, -10);
                }
                break;
            case 10301:
                ivShadowAhead.getDrawable().setLevel(3);
                tvWarnAheadSmall.setText("异常停车");
                tvWarnAheadSmall.setVisibility(View.VISIBLE);
                break;
            case 11901:
                ivShadowAhead.getDrawable().setLevel(3);
                tvWarnAheadSmall.setText("异常慢行");
                tvWarnAheadSmall.setVisibility(View.VISIBLE);
                break;
            case 320001://建议车速
                // Advised speed replaces the warning panel with the advice panel. distance carries
                // the speed value, not the colType parameter.
                this.clWarn.setVisibility(View.GONE);
                llAdvice.setVisibility(View.VISIBLE);
                int adviceSpeed = (int) Math.round(distance);

                String unitLabel = " km/h";
                String adviceText = adviceSpeed + unitLabel + "|建议车速";
                // Worked example with speed 60: adviceText is "60 km/h|建议车速", start is 2 (the space)
                // and end is 7 (the '|'). Replacing '|' with '\n' keeps the length, so the indices
                // still apply to adviceLines.
                int start = adviceText.indexOf(" ");
                int end = adviceText.lastIndexOf("|");
                String adviceLines = adviceText.replace("|", "\n");
                SpannableString span = new SpannableString(adviceLines);

                // With speed 60 the three ranges are [0,2) for "60" at 32 sp bold, [2,7) for "
                // km/h" at 15 sp, and [7,12) for the line break and label at 18 sp, all centred.
                // With 120 they become [0,3), [3,8) and [8,13).
                AlignmentSpan.Standard alignSpanSpeed = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
                span.setSpan(alignSpanSpeed, 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan sizeSpanDigit = new AbsoluteSizeSpan(32, true);
                span.setSpan(sizeSpanDigit, 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#32405D"));
                span.setSpan(colorSpan, 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan fontStyleSpan = new StyleSpan(Typeface.BOLD);
                span.setSpan(fontStyleSpan,
                        0, start, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                AlignmentSpan.Standard alignSpanUnit = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
                span.setSpan(alignSpanUnit, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan sizeSpanLable = new AbsoluteSizeSpan(15, true);
                span.setSpan(sizeSpanLable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpanlable = new ForegroundColorSpan(Color.parseColor("#2C2C2E"));
                span.setSpan(colorSpanlable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan fontStyleSpanLable = new StyleSpan(Typeface.NORMAL);
                span.setSpan(fontStyleSpanLable,
                        start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                AlignmentSpan.Standard alignSpanPrompt = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
                span.setSpan(alignSpanPrompt, end, adviceLines.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan sizeSpanPrompt = new AbsoluteSizeSpan(18, true);
                span.setSpan(sizeSpanPrompt, end, adviceLines.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpanPrompt = new ForegroundColorSpan(Color.parseColor("#3E454F"));
                span.setSpan(colorSpanPrompt, end, adviceLines.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan fontStyleSpanPrompt = new StyleSpan(Typeface.NORMAL);
                span.setSpan(fontStyleSpanPrompt,
                        end, adviceLines.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvAdvice.setText(span);
                break;
            case 10601://车辆逆行
                ivWarnRightMore.setVisibility(View.VISIBLE);
                ivShadowAhead.getDrawable().setLevel(3);
                // Reverse driving uses lane level 6 and shows the extra car icon. On the first
                // call the car, the extra icon and the ahead frame shift left by 45, 30 and 45.
                ivLane.getBackground().setLevel(6);
                if (is_APP_WARN_TYPE_AHEAD_CAR_RETROGRADE) {
                    is_APP_WARN_TYPE_AHEAD_CAR_RETROGRADE = false;
                    CarAnimationUtils.txMoveXY(this, rLLaneSingleCar, -45, 0);
                    CarAnimationUtils.txMoveXY(this, ivWarnRightMore, -30, 0);
                    CarAnimationUtils.txMoveXY(this, flWarnAhead, -45, 10);
                }
                break;
            case 150101:
                ivShadowAhead.getDrawable().setLevel(3);
                ivShadowAhead.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                // Replaces the ahead frame with ivWarnCarMore, which resetSpecialtWarn hides
                // again. The level set on the ahead shadow stays in place for later warnings.
                ivWarnCarMore.setVisibility(View.VISIBLE);
                break;
            case 170001://前方动物出没
            case 570001://动物出没
                ivWarnAhead.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                //车道
                ivLane.getBackground().setLevel(5);
                // 570001 overwrites the level 5 just set, so 170001 ends at lane level 5 and
                // 570001 at level 8.
                if (warnType == 570001) {
                    ivLane.getBackground().setLevel(8);
                }
                break;
            case 180001:
                ivWarnAhead.setVisibility(View.GONE);
                ivShadowAhead.setVisibility(View.GONE);
                flWarnAhead.setVisibility(View.GONE);
                // Only the weather icon is shown in place of the ahead icon. The next reset hides
                // it.
                ivWeather.setVisibility(View.VISIBLE);
                break;
        }
    }

    //    左前方
    private void setWarmIconAheadLeft(int warnLevel, int warnType) {
        // Mirrors the right-front helper for the left-front slot. It uses the left-side views with
        // a level 3 shadow, and 20105 adds ivWarnLeftMore.
        clWarn.setVisibility(View.VISIBLE);
        ivWarnRight.setVisibility(View.GONE);
        ivWarnAhead.setVisibility(View.GONE);
        ivWarnLeft.setVisibility(View.VISIBLE);
        ivWarnBehindRight.setVisibility(View.GONE);
        ivWarnBehind.setVisibility(View.GONE);
        ivWarnBehindLeft.setVisibility(View.GONE);
        ivWarnLeft.setImageLevel(warnType);

        ivShadowRight.setVisibility(View.GONE);
        ivShadowAhead.setVisibility(View.GONE);
        ivShadowLeft.setVisibility(View.VISIBLE);
        ivShadowBehindRight.setVisibility(View.GONE);
        ivShadowBehind.setVisibility(View.GONE);
        ivShadowBehindRLeft.setVisibility(View.GONE);
        ivShadowLeft.getDrawable().setLevel(3);

        flWarnRight.setVisibility(View.GONE);
        flWarnAhead.setVisibility(View.GONE);
        flWarnLeft.setVisibility(View.VISIBLE);
        flWarnbehindRight.setVisibility(View.GONE);
        flWarnbehind.setVisibility(View.GONE);
        flWarnbehindLeft.setVisibility(View.GONE);
        switch (warnType) {
            case 20104:
            case 20105:
                if (warnType == 20105) {
                    ivWarnLeftMore.setVisibility(View.VISIBLE);
                }
                break;
            case 30101://施工
                ivShadowLeft.getDrawable().setLevel(3);
                break;
            case 120107://行人 左前方
                break;
            case 10807://车 横穿
                //阴影
                ivShadowLeft.setVisibility(View.GONE);
                //车道
                ivLane.getBackground().setLevel(3);
                ivWarnLeft.setImageLevel(warnType);
                flWarnLeft.setVisibility(View.VISIBLE);
                ivWarnLeft.setVisibility(View.VISIBLE);
                setViewSizeWH(flWarnLeft, 125, 48);
                setViewSizeWH(ivWarnLeft, 125, 48);
                // On the first call only, the car moves by (68, -10) and the left frame by (-80,
                // 20). These are the same moves the left half of the two-car case 10806 makes.
                if (is_APP_WARN_TYPE_AHEAD_CAR_CROSS_LEFT) {
                    is_APP_WARN_TYPE_AHEAD_CAR_CROSS_LEFT = false;

                    CarAnimationUtils.txMoveCarToAnimation(this, rLLaneSingleCar, 68, -10);
                    CarAnimationUtils.txMoveXY(this, flWarnLeft, -80, 20);
                }
                break;
            case 13107://异常停车
            case 13207://异常慢行
                String msg = "异常停车";
                if (warnType == 13207) {
                    msg = "异常慢行";
                }
                tvWarnAheadLeftSmall.setText(msg);
                //阴影
                ivShadowAhead.getDrawable().setLevel(3);
                //车道
                ivLane.getBackground().setLevel(7);
                tvWarnAheadLeftSmall.setVisibility(View.VISIBLE);
                // The frame moves by +6 along x here, the opposite direction of the right-front
                // case, and the caption drops by 10 with it, on the first call only.
                if (is_APP_WARN_TYPE_AHEAD_LEFT_CAR_STOP_CAR_HIGH_SPEED) {
                    is_APP_WARN_TYPE_AHEAD_LEFT_CAR_STOP_CAR_HIGH_SPEED = false;
                    CarAnimationUtils.txMoveXY(this, flWarnLeft, 6, 10);
                    CarAnimationUtils.txMoveXY(this, tvWarnAheadLeftSmall, 0, 10);
                }

                if (is_APP_WARN_TYPE_AHEAD_LEFT_SLOW_HIGH_SPEED) {
                    is_APP_WARN_TYPE_AHEAD_LEFT_SLOW_HIGH_SPEED = false;
                    CarAnimationUtils.txMoveXY(this, flWarnLeft, 6, 10);
                    CarAnimationUtils.txMoveXY(this, tvWarnAheadLeftSmall, 0, 10);
                }
                break;
        }
    }

    //   右后方
    private void setWarmIconBehindRight(int warnLevel, int warnType) {

        // The rear slots take the shadow level from warnLevel instead of a fixed 3. 11406
        // overrides that level with 3.
        clWarn.setVisibility(View.VISIBLE);
        ivWarnRight.setVisibility(View.GONE);
        ivWarnAhead.setVisibility(View.GONE);
        ivWarnLeft.setVisibility(View.GONE);
        ivWarnBehindRight.setVisibility(View.VISIBLE);
        ivWarnBehind.setVisibility(View.GONE);
        ivWarnBehindLeft.setVisibility(View.GONE);
        ivWarnBehindRight.setImageLevel(warnType);

        ivShadowRight.setVisibility(View.GONE);
        ivShadowAhead.setVisibility(View.GONE);
        ivShadowLeft.setVisibility(View.GONE);
        ivShadowBehindRight.setVisibility(View.VISIBLE);
        ivShadowBehind.setVisibility(View.GONE);
        ivShadowBehindRLeft.setVisibility(View.GONE);
        ivShadowBehindRight.getDrawable().setLevel(warnLevel);

        flWarnRight.setVisibility(View.GONE);
        flWarnAhead.setVisibility(View.GONE);
        flWarnLeft.setVisibility(View.GONE);
        flWarnbehindRight.setVisibility(View.VISIBLE);
        flWarnbehind.setVisibility(View.GONE);
        flWarnbehindLeft.setVisibility(View.GONE);

        //右侧
        switch (warnType) {
            case 11406://紧急车辆 右
                ivShadowBehindRight.getDrawable().setLevel(3);
                break;
        }

    }

    //   正后方
    private void setWarmIconBehind(int warnLevel, int warnType) {
        clWarn.setVisibility(View.VISIBLE);
        ivWarnRight.setVisibility(View.GONE);
        ivWarnAhead.setVisibility(View.GONE);
        ivWarnLeft.setVisibility(View.GONE);
        ivWarnBehindRight.setVisibility(View.GONE);
        ivWarnBehind.setVisibility(View.VISIBLE);
        ivWarnBehindLeft.setVisibility(View.GONE);
        ivWarnBehind.setImageLevel(warnType);

        ivShadowRight.setVisibility(View.GONE);
        ivShadowAhead.setVisibility(View.GONE);
        ivShadowLeft.setVisibility(View.GONE);
        ivShadowBehindRight.setVisibility(View.GONE);
        ivShadowBehind.setVisibility(View.VISIBLE);
        ivShadowBehindRLeft.setVisibility(View.GONE);
        ivShadowBehindRight.getDrawable().setLevel(warnLevel);

        flWarnRight.setVisibility(View.GONE);
        flWarnAhead.setVisibility(View.GONE);
        flWarnLeft.setVisibility(View.GONE);
        flWarnbehindRight.setVisibility(View.GONE);
        flWarnbehind.setVisibility(View.VISIBLE);
        flWarnbehindLeft.setVisibility(View.GONE);
        // On the first call of each of these types, the car plays txMoveCarToTopAnimation. 12502
        // also nudges the rear frame by (3, -5), and resetViewWarnView restarts that frame's
        // animator.
        switch (warnType) {
            case 70102://救护车
                if (is_APP_WARN_TYPE_AHEAD_AMBULANCE) {
                    is_APP_WARN_TYPE_AHEAD_AMBULANCE = false;
                    CarAnimationUtils.txMoveCarToTopAnimation(this, rLLaneSingleCar);
                }
                break;
            case 50102://警车
                if (is_APP_WARN_TYPE_AHEAD_POLICE_CAR) {
                    is_APP_WARN_TYPE_AHEAD_POLICE_CAR = false;
                    CarAnimationUtils.txMoveCarToTopAnimation(this, rLLaneSingleCar);
                }
                break;
            case 190102://消防车 正后方
                if (is_APP_WARN_TYPE_BEHIND_FIRE_TRUCK) {
                    is_APP_WARN_TYPE_BEHIND_FIRE_TRUCK = false;
                    CarAnimationUtils.txMoveCarToTopAnimation(this, rLLaneSingleCar);
                }
                break;
            case 12502://后方发生碰撞
                if (is_APP_WARN_TYPE_BEHIND_CAR_CRASH) {
                    is_APP_WARN_TYPE_BEHIND_CAR_CRASH = false;
                    CarAnimationUtils.txMoveCarToTopAnimation(this, rLLaneSingleCar);
                    CarAnimationUtils.txMoveXY(this, flWarnbehind, 3, -5);
                }
                break;
        }
    }

    //  左后方
    private void setWarmIconBehindLeft(int warnLevel, int warnType) {

        // Works like the right-rear helper with the left-rear views. 11408 forces the shadow to
        // level 3.
        clWarn.setVisibility(View.VISIBLE);
        ivWarnRight.setVisibility(View.GONE);
        ivWarnAhead.setVisibility(View.GONE);
        ivWarnLeft.setVisibility(View.GONE);
        ivWarnBehindRight.setVisibility(View.GONE);
        ivWarnBehind.setVisibility(View.GONE);
        ivWarnBehindLeft.setVisibility(View.VISIBLE);
        ivWarnBehindLeft.setImageLevel(warnType);

        ivShadowRight.setVisibility(View.GONE);
        ivShadowAhead.setVisibility(View.GONE);
        ivShadowLeft.setVisibility(View.GONE);
        ivShadowBehindRight.setVisibility(View.GONE);
        ivShadowBehind.setVisibility(View.GONE);
        ivShadowBehindRLeft.setVisibility(View.VISIBLE);
        ivShadowBehindRLeft.getDrawable().setLevel(warnLevel);

        flWarnRight.setVisibility(View.GONE);
        flWarnAhead.setVisibility(View.GONE);
        flWarnLeft.setVisibility(View.GONE);
        flWarnbehindRight.setVisibility(View.GONE);
        flWarnbehind.setVisibility(View.GONE);
        flWarnbehindLeft.setVisibility(View.VISIBLE);

        //左侧
        switch (warnType) {
            case 11408://紧急车辆 左
                ivShadowBehindRLeft.getDrawable().setLevel(3);
                break;
        }
    }

    /**
     * 恢复防碰撞预警的初始布局和动画
     */
    private void resetSpecialtWarn() {
        // Re-enables the enlarged intersection, which showWarm turns off again after drawing a
        // priority warning. It also restores the default ahead drawable swapped by 10107 and hides
        // every extra view the type cases can show.
        mTencentCarNaviManager.setEnlargedIntersectionEnabled(true);
        ivWarnAhead.setImageResource(R.drawable.tx_level_list_warn2);

        ivWarnTurn.setVisibility(View.GONE);
        rlLimit.setVisibility(View.GONE);
        ivWarnRightMore.setVisibility(View.GONE);
        ivWarnLeftMore.setVisibility(View.GONE);
        tvWarnAheadSmall.setVisibility(View.GONE);
        tvWarnAheadRightSmall.setVisibility(View.GONE);
        tvWarnAheadLeftSmall.setVisibility(View.GONE);
        ivWarnNoLane.setVisibility(View.GONE);
        ivWarnCarMore.setVisibility(View.GONE);
        ivWeather.setVisibility(View.GONE);

        // Front icons and frames go back to 80 x 80 dp and the rear-side ones to 100 x 100.
        // ivWarnBehindLeft ends at 90 x 90, and the rear-centre views keep their size.
        setViewSizeWH(ivWarnRight, 80, 80);
        setViewSizeWH(flWarnRight, 80, 80);
        setViewSizeWH(ivWarnAhead, 80, 80);
        setViewSizeWH(flWarnAhead, 80, 80);
        setViewSizeWH(ivWarnLeft, 80, 80);
        setViewSizeWH(flWarnLeft, 80, 80);
        setViewSizeWH(ivWarnBehindRight, 100, 100);
        setViewSizeWH(flWarnbehindRight, 100, 100);
        setViewSizeWH(ivWarnBehindLeft, 100, 100);
        setViewSizeWH(flWarnbehindLeft, 100, 100);
        setViewSizeWH(ivWarnBehindLeft, 90, 90);
        if (translationYIvWarnAheadRight != 0) {
            ivWarnRight.setTranslationY(0);
            translationYIvWarnAheadRight = 0;
        }
        if (translationYIvWarnAheadLeft != 0) {
            ivWarnLeft.setTranslationY(0);
            translationYIvWarnAheadLeft = 0;
        }
        if (translationYIvWarnAhead != 0) {
            ivWarnAhead.setTranslationY(0);
            translationYIvWarnAhead = 0;
        }
        resetViewWarnView();
    }

    private void resetViewWarnView() {
        // Hands each view moved by the latched animations to txRestartAnimator, then re-arms every
        // latch so the next matching warning animates again. The car view is not restarted here;
        // showCarAndLane restarts it when the type or orientation changes.
        CarAnimationUtils.txRestartAnimator(flWarnRight);
        CarAnimationUtils.txRestartAnimator(flWarnAhead);
        CarAnimationUtils.txRestartAnimator(flWarnLeft);
        CarAnimationUtils.txRestartAnimator(ivWarnTurn);
        CarAnimationUtils.txRestartAnimator(ivWarnRightMore);
        CarAnimationUtils.txRestartAnimator(flWarnbehind);

        is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT = true;
        is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT_TWO = true;
        is_APP_WARN_TYPE_AHEAD_CAR_CROSS_LEFT = true;
        is_APP_WARN_TYPE_AHEAD_CROSS_TO_CAR = true;
        is_APP_WARN_TYPE_AHEAD_AMBULANCE = true;
        is_APP_WARN_TYPE_AHEAD_POLICE_CAR = true;
        is_APP_WARN_TYPE_BEHIND_FIRE_TRUCK = true;
        is_APP_WARN_TYPE_BEHIND_CAR_CRASH = true;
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
     * 设置红绿灯各方向的灯色和倒计时
     */
    private void setTrafficlight(String advice, int leftLight, long leftTime, int straightLight, long straightTime, int rightLight, long rightTime) {
        // The "00" pattern pads to two digits: 5 shows "05", 42 shows "42" and 120 shows "120".
        // Each light value sets both the arrow drawable's level and the countdown colour from
        // trafficColor.
        DecimalFormat decimalFormat = new DecimalFormat("00");
        ivLeft.getDrawable().setLevel(leftLight);
        tvLeft.setText(leftTime < 0 ? "--" : decimalFormat.format(leftTime));
        tvLeft.setTextColor(ContextCompat.getColor(this, trafficColor[leftLight]));

        ivStraight.getDrawable().setLevel(straightLight);
        tvStraight.setText(straightTime < 0 ? "--" : decimalFormat.format(straightTime));
        tvStraight.setTextColor(ContextCompat.getColor(this, trafficColor[straightLight]));

        ivRight.getDrawable().setLevel(rightLight);
        tvRight.setText(rightTime < 0 ? "--" : decimalFormat.format(rightTime));
        tvRight.setTextColor(ContextCompat.getColor(this, trafficColor[rightLight]));
    }

    private void setViewSizeWH(View view, float width, float height) {
        // Converts dp to pixels with DisplayUtil.dip2px and writes them into the view's existing
        // LayoutParams. The view must already have LayoutParams, as views bound from the inflated
        // layout do. setLayoutParams then requests a new layout pass.
        ViewGroup.LayoutParams modifiedParams = view.getLayoutParams();
        modifiedParams.width = DisplayUtil.dip2px(this, width);
        modifiedParams.height = DisplayUtil.dip2px(this, height);
        view.setLayoutParams(modifiedParams);
    }

    /**
     * Left empty, so this screen does nothing when asked to show or hide the lane move.
     */
    @Override
    public void showMoveLane(Boolean show) {}

}
