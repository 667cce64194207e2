/*
 * Drives a driving-assistance home screen: a lane graphic with a frame animation, a car icon moved
 * by CarAnimationUtils, six position-specific warning icons, digit images for numeric limits, and
 * extra icons added to the root ConstraintLayout at runtime. The overridden callbacks
 * showCarAndLane, showWarm, resetWarm, showMoveLane and startVoice are the entry points. showWarm
 * routes through showWarmIcon, which may first undo the previous warning with resetSpecialtWarn,
 * then picks one setWarmIcon* helper by location code and finally sets the warning text. One-shot
 * Boolean flags and stored translation offsets are shared between the helpers and are restored by
 * resetSpecialtWarn, so a special effect plays once per warning episode.
 */
package com.valdanix.westlink.fragment;

import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.mvp.presenter.CarAnimationUtils;
import com.valdanix.westlink.tools.DisplayUtil;
import com.valdanix.westlink.tools.SpeechUtils;
import com.jalletia.devring.other.RingLog;

import io.reactivex.rxjava3.disposables.Disposable;

import java.text.DecimalFormat;

/**
 * Des:首页
 */
public class HomeFragment extends TestTTSFragment {

    /**
     * Container that CarAnimationUtils moves sideways or upward to show the car changing or
     * leaving lanes.
     */
    @BindView(R.id.rl_lane_single_car)
    RelativeLayout rlLaneSingleCar;
    //双车道 汽车移动位置
    @BindView(R.id.iv_lane_single_car)
    ImageView ivLaneSingleCar;

    /**
     * Aperture image around the car, animated from onInitViews.
     */
    @BindView(R.id.iv_lane_single_aperture)
    ImageView ivSingleAperture;

    /**
     * Lane background. Each setBackgroundResource call on it replaces the drawable, so
     * startLaneCoverAnimation must run again afterwards to capture and start the new
     * AnimationDrawable.
     */
    @BindView(R.id.iv_lane)
    ImageView ivLane;

    /**
     * Six warning icons for right-front, ahead, left-front, behind-right, behind and behind-left.
     * Each setWarmIcon* helper shows exactly one of them and uses the warn type as its drawable
     * level.
     */
    @BindView(R.id.iv_warn_right)
    ImageView ivWarnRight;

    @BindView(R.id.iv_warn_ahead)
    ImageView ivWarnAhead;

    @BindView(R.id.iv_warn_left)
    ImageView ivWarnLeft;

    @BindView(R.id.iv_warn_behind_right)
    ImageView ivWarnBehindRight;

    @BindView(R.id.iv_warn_behind)
    ImageView ivWarnBehind;

    @BindView(R.id.iv_warn_behind_left)
    ImageView ivWarnBehindLeft;

    /**
     * Line image under the ahead icon. Its background must be an AnimationDrawable when
     * startCarAnimation casts it.
     */
    @BindView(R.id.iv_car_line)
    ImageView ivCarLine;

    //箭头级别
    @BindView(R.id.iv_back_num_ten)
    ImageView ivBackNumTen;

    /**
     * Ones digit of a numeric limit. ivBackNumTen holds the tens or whole-number part, and both
     * draw their digit through the drawable level.
     */
    @BindView(R.id.iv_back_num)
    ImageView ivBackNum;


    //转向灯闪烁

    private AnimationDrawable carAnimation;
    /**
     * The lane animation currently captured from ivLane. It is null until the first
     * startLaneCoverAnimation call, and startOrStopAnimation relies on that.
     */
    private AnimationDrawable laneCoverAnimation;

    /**
     * Inflated by the base class. Every BindView id above must exist in this layout.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    /**
     * Last warn type and orientation accepted by showCarAndLane. The value 0 means none, so the
     * duplicate filter never fires while either is 0.
     */
    private int oldAppWarmType = 0;
    private int oldOrientation = 0;


    /**
     * Starts the lane animation on first display. Because laneCoverAnimation is still null here,
     * this goes through startLaneCoverAnimation.
     */
    @Override
    protected void onInitViews() {
        super.onInitViews();

        //第一次进来 启动动画
        startOrStopAnimation(1);

        //单车道行驶 光圈启动
        CarAnimationUtils.startApertureAnimation(ivSingleAperture);
    }

    /**
     * Resumes the lane animation every time the fragment returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        startOrStopAnimation(1);
    }

    /**
     * Held as a field but never assigned or read in this class.
     */
    Disposable disposable;

    /**
     * Maps true to starting the lane animation and false to stopping it. A null Boolean would
     * throw when unboxed.
     */
    @Override
    public void showMoveLane(Boolean isMove) {
        startOrStopAnimation(isMove ? 1 : 0);
    }

    /**
     * 主页面 红灯绿灯关闭
     */
    @Override
    public void showWarm(int level, double limitSpeed, int orientation, int appWarmType, String warnText, int objtype, int coltype) {
        // Hides the inherited green-time block before each warning. Only the right-turn type
        // 320001 in setWarmIconAhead shows it again.
        rlGreenTime.setVisibility(View.GONE);
        showWarmIcon(level,limitSpeed, orientation, appWarmType, warnText, objtype, coltype);
    }

    /**
     * Drops a repeat of the same non-zero orientation and type. For example, after (3, X) has been
     * accepted, another (3, X) returns here, but (1, X) goes through and moves the car. resetWarm
     * clears only oldAppWarmType, which is enough to let the next pair through.
     */
    @Override
    public void showCarAndLane(int orientation, int appWarmType) {
        //连续播报过滤,车道线和方向一样不在处理
        if (oldAppWarmType != 0 && oldAppWarmType == appWarmType && oldOrientation != 0 && oldOrientation == orientation) {
            return;
        }
        oldAppWarmType = appWarmType;
        oldOrientation = orientation;
        showCarAndLaneIcon(orientation, appWarmType);
    }

    /**
     * Puts the car back in the single lane. isMoveLane is set to true before
     * startLaneCoverAnimation so the new lane animation actually starts. All-zero arguments make
     * showWarmIcon take its hide-everything branch.
     */
    @Override
    public void resetWarm() {
        CarAnimationUtils.moveCarToSingleAnimation(rlLaneSingleCar);
        ivLane.setBackgroundResource(R.drawable.lane_single);
        isMoveLane = true;
        startLaneCoverAnimation(ivLane);
        oldAppWarmType = 0;
        showWarmIcon(0, 0, 0, 0, "", 0, 0);
    }

    /**
     * Orientation 1, 3, 4 and 6 draw double lanes and move the car left, right, left-up and
     * right-up. Orientation 5 moves it up on a single lane. Orientation 2 stays on a single lane
     * unless the type is 10601, which moves it left on double lanes. Any other value changes
     * nothing. Every branch restarts the lane animation after swapping the background.
     */
    private void showCarAndLaneIcon(int orientation, int appWarmType) {
        if (orientation == 1) {
            CarAnimationUtils.moveCarToLeftAnimation(getActivity(), rlLaneSingleCar);
            ivLane.setBackgroundResource(R.drawable.lane_double);
            startLaneCoverAnimation(ivLane);

        } else if (orientation == 2) {
            //逆行 直行 车不动
            if (appWarmType == 10601) {
                CarAnimationUtils.moveCarToLeftAnimation(getActivity(), rlLaneSingleCar);
                ivLane.setBackgroundResource(R.drawable.lane_double);
                startLaneCoverAnimation(ivLane);
            } else {
                CarAnimationUtils.moveCarToSingleAnimation(rlLaneSingleCar);
                ivLane.setBackgroundResource(R.drawable.lane_single);
                startLaneCoverAnimation(ivLane);
            }
        } else if (orientation == 3) {
            CarAnimationUtils.moveCarToRightAnimation(getActivity(), rlLaneSingleCar);
            ivLane.setBackgroundResource(R.drawable.lane_double);
            startLaneCoverAnimation(ivLane);
        } else if (orientation == 4) {
            CarAnimationUtils.moveCarToLeftTopAnimation(getActivity(), rlLaneSingleCar);
            ivLane.setBackgroundResource(R.drawable.lane_double);
            startLaneCoverAnimation(ivLane);
        } else if (orientation == 5) {
            CarAnimationUtils.moveCarToTopAnimation(getActivity(), rlLaneSingleCar);
            ivLane.setBackgroundResource(R.drawable.lane_single);
            startLaneCoverAnimation(ivLane);
        } else if (orientation == 6) {
            CarAnimationUtils.moveCarToRightTopAnimation(getActivity(), rlLaneSingleCar);
            ivLane.setBackgroundResource(R.drawable.lane_double);
            startLaneCoverAnimation(ivLane);
        }
    }

    /**
     * 模块icon
     *
     * @param warnType     类型
     * @param locationType 位置 10-右前方  11前方  12左前方  13右后方  14正后方  15左后方
     */
    private void showWarmIcon(int level,double limitSpeed, int locationType, int warnType, String warnText, int objtype, int coltype) {

        // For the flagged types, the previous state is reset only while that type's flag is still
        // armed, so a repeat keeps the running effect. Trace for 10107: level 1 arrives with
        // isLevel1 true, reset re-arms all flags, setWarmIconAhead draws and clears isLevel1. A
        // second level 1 skips the reset and draws nothing new. Level 2 then finds isLevel2 true
        // and resets again. Every other type always resets.
        if(warnType==10107){
            if(level==1&&isLevel1){
                resetSpecialtWarn();
            }else if(level==2&&isLevel2){
                resetSpecialtWarn();
            }else if(level==3&& isLevel3){
                resetSpecialtWarn();
            }
        }else if(warnType==10805){
            if(is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT){
                resetSpecialtWarn();
            }
        }else if(warnType==10807){
            if(is_APP_WARN_TYPE_AHEAD_CAR_CROSS_LEFT){
                resetSpecialtWarn();
            }
        }else if(warnType==10201){
            if(is_APP_WARN_TYPE_AHEAD_CAR_EMERGENCY){
                resetSpecialtWarn();
            }
        }else if(warnType==11801){
            if( is_APP_WARN_TYPE_AHEAD_CROSS_TO_CAR){
                resetSpecialtWarn();
            }
        }else{
            resetSpecialtWarn();
        }

        // Location codes 10 to 15 each pick one helper. Codes 16 and 17 show only the ahead icon
        // inline, and anything else hides all six icons.
        if (locationType == 10) {
            setWarmIconAheadRight(warnType);
        } else if (locationType == 11) {
            setWarmIconAhead(level,limitSpeed, warnType);
        } else if (locationType == 12) {
            setWarmIconAheadLeft(level, warnType);
        } else if (locationType == 13) {
            setWarmIconBehindRight(level, warnType);
        } else if (locationType == 14) {
            setWarmIconBehind(level, warnType);
        } else if (locationType == 15) {
            setWarmIconBehindLeft(level, warnType);
        } else if (locationType == 16) {
            //右前 车道线 前方 踏板  后方 左后
            ivWarnRight.setVisibility(View.GONE);
            // Code 16 shows the ahead icon using the warn type as its level.
            ivWarnAhead.setVisibility(View.VISIBLE);
            ivWarnLeft.setVisibility(View.GONE);
            ivWarnBehindRight.setVisibility(View.GONE);
            ivWarnBehind.setVisibility(View.GONE);
            ivWarnBehindLeft.setVisibility(View.GONE);

            ivWarnAhead.setImageLevel(warnType);

            // Type 11801 hides the ahead icon and swaps the lane drawing once. The flag then stays
            // false until resetSpecialtWarn re-arms it, so repeats do not re-run the 80 move.
            if (warnType == 11801) {
                ivWarnAhead.setVisibility(View.GONE);
                if (is_APP_WARN_TYPE_AHEAD_CROSS_TO_CAR) {
                    is_APP_WARN_TYPE_AHEAD_CROSS_TO_CAR = false;
                    ivLane.setBackgroundResource(R.drawable.cross_to_car);
                    //换车道
                    CarAnimationUtils.moveXAnimator(getActivity(), rlLaneSingleCar, 80);
                }
            }
        }else if (locationType == 17) {
            //右前 车道线 前方 踏板  后方 左后
            ivWarnRight.setVisibility(View.GONE);
            // Code 17 shows the ahead icon like code 16 but also hides the two limit digits.
            ivWarnAhead.setVisibility(View.VISIBLE);
            ivWarnLeft.setVisibility(View.GONE);
            ivWarnBehindRight.setVisibility(View.GONE);
            ivWarnBehind.setVisibility(View.GONE);
            ivWarnBehindLeft.setVisibility(View.GONE);

            ivWarnAhead.setImageLevel(warnType);
            ivBackNumTen.setVisibility(View.GONE);
            ivBackNum.setVisibility(View.GONE);
        }  else {
            // Unknown location, including the 0 sent by resetWarm, clears every icon and dynamic
            // view.
            ivWarnRight.setVisibility(View.GONE);
            ivWarnAhead.setVisibility(View.GONE);
            ivWarnLeft.setVisibility(View.GONE);
            ivWarnBehindRight.setVisibility(View.GONE);
            ivWarnBehind.setVisibility(View.GONE);
            ivWarnBehindLeft.setVisibility(View.GONE);
            // Clears the inherited text-shown marker. It is set back to 1 below only when warnText
            // is non-empty.
            isShowWarmTextInt = 0;
            resetSpecialtWarn();
        }

        // A null or empty warnText hides the banner, so a warning can be drawn without text.
        if( !TextUtils.isEmpty(warnText)){
            isShowWarmTextInt = 1;
            setTvWarnVisible();
            tvWarn.setText(warnText);
            // The banner background level follows the warning level.
            tvWarn.getBackground().setLevel(level);
            // Level 1 gives green and level 2 yellow. Any other level, including 0 and 3, uses
            // R.color.read.
            int mainColor = level == 1?R.color.green:level==2?R.color.yellow:R.color.read;
            tvWarn.setTextColor(TheApp.getAppResources().getColor(mainColor));
        }else{
            setTvWarnInVisible();
        }

    }

    /**
     * Shows only the right-front icon. Some types resize it, and tunnel-style types shift it down.
     */
    private void setWarmIconAheadRight(int warnType) {
        ivWarnRight.setVisibility(View.VISIBLE);
        ivWarnAhead.setVisibility(View.GONE);
        ivWarnLeft.setVisibility(View.GONE);
        ivWarnBehindRight.setVisibility(View.GONE);
        ivWarnBehind.setVisibility(View.GONE);
        ivWarnBehindLeft.setVisibility(View.GONE);

        ivWarnRight.setImageLevel(warnType);
        // These sizes stay until resetSpecialtWarn puts every icon back to 100 by 100.
        if (warnType == 20102) {
            //急转弯
            setViewSizeWH(ivWarnRight, 100, 127);
        } else if (warnType == 30101) {
            //T型路口
            setViewSizeWH(ivWarnRight, 66, 59);
        } else if (warnType == 10301 || warnType == 10401 || warnType == 11901) {
            //隧道
            float translationY = translationYIvWarnAheadRight = DisplayUtil.dip2px(getActivity(), 60);
            // The offset is also kept in translationYIvWarnAheadRight so resetSpecialtWarn knows
            // to zero it.
            ivWarnRight.setTranslationY(translationY);

        } else if (warnType == 10805) {
            // Type 10805 hides the icon and replaces it with a one-time lane redraw and car move,
            // guarded by its flag.
            ivWarnRight.setVisibility(View.GONE);
            if (is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT) {
                is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT = false;
                ivLane.setBackgroundResource(R.drawable.cross_to_car_right);
                //换车道
                CarAnimationUtils.moveXAnimator(getActivity(), rlLaneSingleCar, 80);
            }
        }
    }

    /**
     * Shows only the ahead icon, then applies a type-specific layout. Types not listed keep the
     * ahead icon at the level set here.
     */
    private void setWarmIconAhead(int level, double limitSpeed, int warnType) {
        ivWarnRight.setVisibility(View.GONE);
        ivWarnAhead.setVisibility(View.VISIBLE);
        ivWarnLeft.setVisibility(View.GONE);
        ivWarnBehindRight.setVisibility(View.GONE);
        ivWarnBehind.setVisibility(View.GONE);
        ivWarnBehindLeft.setVisibility(View.GONE);
        ivWarnAhead.setImageLevel(warnType);

        // Each 10107 level draws only while its flag is armed. Higher levels enlarge the ahead
        // icon (60, 70, 80), shorten the line (101, 78, 59), pick green, orange or red line art
        // and shift the icon by -50, 0 or 20 through moveYBehindAnimator.
        if (warnType == 30101) {
            //T型路口
            setViewSizeWH(ivWarnAhead, 66, 59);
        } else if (warnType == 10107) {
            //前方车辆碰撞
            if(level==1&&   isLevel1){
                // Disarming before drawing makes a repeat of the same level a no-op until the next
                // reset.
                isLevel1 = false;
                setViewSizeWH(ivWarnAhead, 60, 60);
                setViewSizeWH(ivCarLine, 56, 101);
                ivCarLine.setVisibility(View.VISIBLE);
                ivCarLine.setBackgroundResource(R.drawable.level_car_line_green);
                startCarAnimation(ivCarLine);
                CarAnimationUtils.moveYBehindAnimator(getActivity(), ivWarnAhead, -50);
            }else  if (level==2&&isLevel2){
                isLevel2 = false;
                setViewSizeWH(ivWarnAhead, 70, 70);
                setViewSizeWH(ivCarLine, 56, 78);
                ivCarLine.setVisibility(View.VISIBLE);
                ivCarLine.setBackgroundResource(R.drawable.level_car_line_orange);
                startCarAnimation(ivCarLine);
                CarAnimationUtils.moveYBehindAnimator(getActivity(), ivWarnAhead, 0);
            }else  if (level==3&&isLevel3){//红灯
                // Only level 3 also adds the crash-line icon to the root.
                isLevel3 = false;
                setViewSizeWH(ivWarnAhead, 80, 80);
                setViewSizeWH(ivCarLine, 56, 59);
                ivCarLine.setVisibility(View.VISIBLE);
                ivCarLine.setBackgroundResource(R.drawable.level_car_line_red);
                startCarAnimation(ivCarLine);
                CarAnimationUtils.moveYBehindAnimator(getActivity(), ivWarnAhead, 20);
                setCarCrashLineIcon();
            }
        } else if (warnType == 10201) {
            //前方车辆紧急排险
            if (is_APP_WARN_TYPE_AHEAD_CAR_EMERGENCY) {
                is_APP_WARN_TYPE_AHEAD_CAR_EMERGENCY = false;
                // The offset is stored so resetSpecialtWarn can zero it on the next reset.
                float translationY = translationYIvWarnAhead = DisplayUtil.dip2px(getActivity(), 30);
                ivWarnAhead.setTranslationY(translationY);
                setCarIconEmergency();
            }
        } else if (warnType == 220101) {
            // Speed limit: limitSpeed is rounded to whole km/h and split into two digit levels.
            setViewSizeWH(ivWarnAhead, 120, 120);
            ivBackNumTen.setVisibility(View.VISIBLE);
            ivBackNum.setVisibility(View.VISIBLE);

            ivBackNumTen.setImageResource(R.drawable.level_list_limit_speed);
            ivBackNum.setImageResource(R.drawable.level_list_limit_speed);

            //限速 km/h  100的类型是 120

            int limit = (int) Math.round(limitSpeed);
            // Worked number: 60.4 rounds to 60, giving tens 6 and ones 0. 120 gives tens 12, so
            // the tens drawable must have a level for 12.
            int tens = limit / 10;
            int ones = limit % 10;
            // A limit below 10, such as 8, hides the tens digit and shows ones 8.
            if (tens == 0) {
                ivBackNumTen.setVisibility(View.GONE);
            }
            // getDrawable is not null here because setImageResource was just called on both views.
            ivBackNumTen.getDrawable().setLevel(tens);
            ivBackNum.getDrawable().setLevel(ones);
        } else if (warnType == 230101) {
            //限重  t m/s
            setViewSizeWH(ivWarnAhead, 120, 120);
            ivBackNumTen.setVisibility(View.VISIBLE);
            ivBackNum.setVisibility(View.VISIBLE);

            ivBackNumTen.setImageResource(R.drawable.level_list_limit_wh_ten);
            ivBackNum.setImageResource(R.drawable.level_list_limit_wh_bit);

            // Weight-style limit: the whole-number part goes on the first image and the first
            // decimal goes on the second. For example 4.5 gives 4 and 5, and 3.0 gives 3 and 0.
            double limit =  Math.floor(limitSpeed);
            int limitInt = (int) limit;
            ivBackNumTen.getDrawable().setLevel(limitInt);

            // The pattern keeps exactly one decimal, so the text after the point is a single digit
            // 0 to 9.
            DecimalFormat df = new DecimalFormat("######0.0");
            String bit = df.format(limitSpeed);
            // indexOf must be greater than 0, which means a point with at least one digit before
            // it. Otherwise the decimal digit falls back to 0.
            if (!TextUtils.isEmpty(bit) && bit.indexOf(".") > 0) {
                String str = bit.substring(bit.indexOf(".") + 1);
                if (!"0".equals(str)) {
                    ivBackNum.getDrawable().setLevel(Integer.valueOf(str) );
                } else {
                    ivBackNum.getDrawable().setLevel(0);
                }
            } else {
                ivBackNum.getDrawable().setLevel(0);
            }

        } else if (warnType == 240101) {
            //限轴铲
            setViewSizeWH(ivWarnAhead, 120, 120);
            // Same split as 230101. Here the first image also changes with the decimal: a non-zero
            // decimal selects level_list_limit_w_bit_ten, and a zero decimal selects
            // level_list_limit_wh_ten.
            ivBackNumTen.setVisibility(View.VISIBLE);
            ivBackNum.setVisibility(View.VISIBLE);
            ivBackNum.setImageResource(R.drawable.level_list_limit_wh_bit);
            DecimalFormat df = new DecimalFormat("######0.0");
            String bit = df.format(limitSpeed);
            if (!TextUtils.isEmpty(bit) && bit.indexOf(".") > 0) {
                String str = bit.substring(bit.indexOf(".") + 1);
                if (!"0".equals(str)) {
                    // The image is chosen before the whole-number level is applied below, so the
                    // level lands on the drawable that is finally shown.
                    ivBackNumTen.setImageResource(R.drawable.level_list_limit_w_bit_ten);
                    ivBackNum.getDrawable().setLevel(Integer.valueOf(str));
                } else {
                    ivBackNumTen.setImageResource(R.drawable.level_list_limit_wh_ten);
                    ivBackNum.getDrawable().setLevel(0);
                }
            } else {
                ivBackNumTen.setImageResource(R.drawable.level_list_limit_wh_ten);
                ivBackNum.getDrawable().setLevel(0);
            }

            // The whole-number level is applied last because setImageResource above replaced the
            // drawable.
            double limit =  Math.floor(limitSpeed);
            int limitInt = (int) limit;
            ivBackNumTen.getDrawable().setLevel(limitInt);


        } else if (warnType == 320001) {
            //右转
            setViewSizeWH(ivCarLine, 97, 90);
            // Right-turn type 320001 hides the ahead icon. It shows the road line, the inherited
            // green-time block preset to digit levels 6 and 0, and a "km/h" label.
            ivWarnAhead.setVisibility(View.GONE);

            ivCarLine.setVisibility(View.VISIBLE);
            ivCarLine.setBackgroundResource(R.drawable.green_road );

            rlGreenTime.setVisibility(View.VISIBLE);
            ivGreenTimeTen.setVisibility(View.VISIBLE);
            ivGreenTimeBit.setVisibility(View.VISIBLE);
            ivGreenTimeTen.setImageLevel(6);
            ivGreenTimeBit.setImageLevel(0);
            setCarIconGreenRoad();

        } else if(warnType==10601){
            //逆行
            ivWarnRight.setVisibility(View.GONE);
            // Type 10601 hides the three front icons and adds the retrograde picture to the root
            // instead.
            ivWarnAhead.setVisibility(View.GONE);
            ivWarnLeft.setVisibility(View.GONE);
            setCarRetrogradeIcon();
        }
    }

    /**
     * Shows only the left-front icon. Type 10101 keeps the default look, and the other listed
     * types resize it, shift it down or trigger a one-time lane change.
     */
    private void setWarmIconAheadLeft(int level, int warnType) {
        ivWarnRight.setVisibility(View.GONE);
        ivWarnAhead.setVisibility(View.GONE);
        ivWarnLeft.setVisibility(View.VISIBLE);
        ivWarnBehindRight.setVisibility(View.GONE);
        ivWarnBehind.setVisibility(View.GONE);
        ivWarnBehindLeft.setVisibility(View.GONE);

        ivWarnLeft.setImageLevel(warnType);

        if (warnType == 10101) {
            //高速公路入口左侧车辆
        } else if (warnType == 20104) {
            //连续弯路型,暂没有资源，先用前方急转弯大小
            setViewSizeWH(ivWarnLeft, 95, 127);
        } else if (warnType == 30101) {
            //T型路口
            setViewSizeWH(ivWarnLeft, 66, 59);
        } else if (warnType == 10301 || warnType == 10401 || warnType == 11901) {
            //隧道
            float translationY = translationYIvWarnAheadLeft = DisplayUtil.dip2px(getActivity(), 60);
            ivWarnLeft.setTranslationY(translationY);

        } else if (warnType == 10807) {
            // Type 10807 hides the icon. On its first arrival since the last reset it draws the
            // left cross-lane picture and moves the car by 80.
            ivWarnLeft.setVisibility(View.GONE);
            //换车道
            if (is_APP_WARN_TYPE_AHEAD_CAR_CROSS_LEFT) {
                is_APP_WARN_TYPE_AHEAD_CAR_CROSS_LEFT = false;
                ivLane.setBackgroundResource(R.drawable.cross_to_car_left);
                CarAnimationUtils.moveXAnimator(getActivity(), rlLaneSingleCar, 80);
            }
        }
    }

    /**
     * Shows only the behind-right icon with a per-type size. Type 11406 hides it in favour of the
     * right dead-zone picture added to the root.
     */
    private void setWarmIconBehindRight(int level, int warnType) {
        ivWarnRight.setVisibility(View.GONE);
        ivWarnAhead.setVisibility(View.GONE);
        ivWarnLeft.setVisibility(View.GONE);
        ivWarnBehindRight.setVisibility(View.VISIBLE);
        ivWarnBehind.setVisibility(View.GONE);
        ivWarnBehindLeft.setVisibility(View.GONE);

        ivWarnBehindRight.setImageLevel(warnType);
        if (warnType == 70102) {
            //右后方车辆
            setViewSizeWH(ivWarnBehindRight, 123, 145);
        } else if (warnType == 50102) {
            //右后方跟车过近
            setViewSizeWH(ivWarnBehindRight, 111, 135);
        } else if (warnType == 190102) {
            //右后方车辆接近
            setViewSizeWH(ivWarnBehindRight, 100, 166);
        } else if (warnType == 11406) {
            ivWarnBehindRight.setVisibility(View.GONE);
            setCarIconDeadZoneRight();
        }
    }

    /**
     * Shows only the behind icon, with the same type-to-size table as the other rear helpers.
     */
    private void setWarmIconBehind(int level, int warnType) {
        ivWarnRight.setVisibility(View.GONE);
        ivWarnAhead.setVisibility(View.GONE);
        ivWarnLeft.setVisibility(View.GONE);
        ivWarnBehindRight.setVisibility(View.GONE);
        ivWarnBehind.setVisibility(View.VISIBLE);
        ivWarnBehindLeft.setVisibility(View.GONE);

        ivWarnBehind.setImageLevel(warnType);
        if (warnType == 70102) {
            //右后方车辆
            setViewSizeWH(ivWarnBehind, 123, 145);
        } else if (warnType == 50102) {
            //右后方跟车过近
            setViewSizeWH(ivWarnBehind, 111, 135);
        } else if (warnType == 190102) {
            //右后方车辆接近
            setViewSizeWH(ivWarnBehind, 100, 166);
        }
    }

    /**
     * Shows only the behind-left icon with the shared size table. Type 11408 hides it and adds the
     * left dead-zone picture.
     */
    private void setWarmIconBehindLeft(int level, int warnType) {
        ivWarnRight.setVisibility(View.GONE);
        ivWarnAhead.setVisibility(View.GONE);
        ivWarnLeft.setVisibility(View.GONE);
        ivWarnBehindRight.setVisibility(View.GONE);
        ivWarnBehind.setVisibility(View.GONE);
        ivWarnBehindLeft.setVisibility(View.VISIBLE);

        ivWarnBehindLeft.setImageLevel(warnType);
        if (warnType == 70102) {
            //右后方车辆
            setViewSizeWH(ivWarnBehindLeft, 123, 145);
        } else if (warnType == 50102) {
            //右后方跟车过近
            setViewSizeWH(ivWarnBehindLeft, 111, 135);
        } else if (warnType == 190102) {
            //右后方车辆接近
            setViewSizeWH(ivWarnBehindLeft, 100, 166);
        } else if (warnType == 11408) {
            ivWarnBehindLeft.setVisibility(View.GONE);
            setCarIconDeadZoneLeft();
        }
    }

    /**
     * Undoes everything the helpers can change: icon sizes go back to 100 by 100 dp, the car line
     * to 56 by 101, stored offsets to 0, optional blocks are hidden and runtime icons are removed.
     * It then re-arms all one-shot flags.
     */
    private void resetSpecialtWarn() {
        setViewSizeWH(ivWarnRight, 100, 100);
        setViewSizeWH(ivWarnAhead, 100, 100);
        setViewSizeWH(ivWarnLeft, 100, 100);
        setViewSizeWH(ivWarnBehindRight, 100, 100);
        setViewSizeWH(ivWarnBehind, 100, 100);
        setViewSizeWH(ivWarnBehindLeft, 100, 100);
        setViewSizeWH(ivCarLine, 56, 101);

        // Only non-zero stored offsets are cleared. Each field is zeroed together with its view,
        // so the two stay in step.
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
        // The green-time block and both digits are hidden here as well, so the next warning starts
        // without leftovers.
        ivCarLine.setVisibility(View.GONE);
        rlGreenTime.setVisibility(View.GONE);
        ivBackNumTen.setVisibility(View.GONE);
        ivBackNum.setVisibility(View.GONE);

        // Each runtime icon is removed from the root but kept in its field, so it can be added
        // again later without being rebuilt.
        if (ivCarIconCrashLine != null) {
            clRoot.removeView(ivCarIconCrashLine);
        }
        if (ivCarIconEmergency != null) {
            clRoot.removeView(ivCarIconEmergency);
        }
        if (ivCarIconRetrograde != null) {
            clRoot.removeView(ivCarIconRetrograde);
        }
        if (ivCarIconDeadZoneRight != null) {
            clRoot.removeView(ivCarIconDeadZoneRight);
        }
        if (ivCarIconDeadZoneLeft != null) {
            clRoot.removeView(ivCarIconDeadZoneLeft);
        }
        if (tvCarIconDeadGreenRoad != null) {
            clRoot.removeView(tvCarIconDeadGreenRoad);
        }
        // Moves the ahead icon back to offset 0, matching the level-2 position of the 10107
        // animation.
        CarAnimationUtils.moveYBehindAnimator(getActivity(), ivWarnAhead, 0);
        // Runs last, so the flags are armed only after the old visuals have been removed.
        resetViewWarnView();
    }

    /**
     * Sets every one-shot flag back to true, allowing each special effect to play once more.
     */
    private void resetViewWarnView() {
        isLevel1 = true;
        isLevel2 = true;
        isLevel3 = true;
        is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT = true;
        is_APP_WARN_TYPE_AHEAD_CAR_CROSS_LEFT = true;
        is_APP_WARN_TYPE_AHEAD_CAR_EMERGENCY = true;
        is_APP_WARN_TYPE_AHEAD_CROSS_TO_CAR = true;
    }

    //红灯碰撞 车灯
    ImageView ivCarIconCrashLine;

    /**
     * One-shot latches. true means the effect may play. The drawing code sets them to false, and
     * resetViewWarnView is the only place that sets them back to true.
     */
    Boolean isLevel1 = true;
    Boolean isLevel2 = true;
    Boolean isLevel3 = true;
    Boolean is_APP_WARN_TYPE_AHEAD_CAR_CROSS_RIGHT = true;
    Boolean is_APP_WARN_TYPE_AHEAD_CAR_CROSS_LEFT = true;
    Boolean is_APP_WARN_TYPE_AHEAD_CAR_EMERGENCY = true;
    Boolean is_APP_WARN_TYPE_AHEAD_CROSS_TO_CAR = true;

    //警告图标的纵向平移量,用于复位
    float translationYIvWarnAhead = 0;
    /**
     * Offsets in pixels applied by the tunnel branches. They stay non-zero until resetSpecialtWarn
     * clears them.
     */
    float translationYIvWarnAheadRight = 0;
    float translationYIvWarnAheadLeft = 0;

    /**
     * The icon is created, placed under the warning text and given the sparkle animation only on
     * first use. Later calls just add the cached view back after a reset has removed it.
     */
    private void setCarCrashLineIcon( ) {
        if (ivCarIconCrashLine == null) {
            ivCarIconCrashLine = new ImageView(getActivity());
            ivCarIconCrashLine.setImageResource(R.drawable.car_crash_line_icon);
            ivCarIconCrashLine.setScaleType(ImageView.ScaleType.CENTER_CROP);

            int width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            int height = DisplayUtil.dip2px(getActivity(), 200);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, height);

            // The later width and height assignments replace the values passed to the constructor,
            // so the icon is laid out at 50 by 50 dp.
            layoutParams.startToStart = R.id.cl_root;
            layoutParams.endToEnd = R.id.cl_root;
            layoutParams.topToBottom = R.id.tv_warn;
            layoutParams.topMargin = DisplayUtil.dip2px(getActivity(), 20);
            layoutParams.width = DisplayUtil.dip2px(getActivity(), 50);
            layoutParams.height = DisplayUtil.dip2px(getActivity(), 50);
            layoutParams.dimensionRatio = "h,16:9";
            ivCarIconCrashLine.setLayoutParams(layoutParams);
            clRoot.addView(ivCarIconCrashLine);

            // The sparkle is attached once, at creation. Re-adding the cached view does not call
            // it again.
            CarAnimationUtils.sparkleAnimator(ivCarIconCrashLine);

        } else {
            // addView needs the view to have no parent, which holds after resetSpecialtWarn has
            // removed it.
            clRoot.addView(ivCarIconCrashLine);
        }
    }

    /**
     * Cached retrograde picture. It is created on first use and removed from the root by
     * resetSpecialtWarn.
     */
    ImageView ivCarIconRetrograde;

    /**
     * The picture is centred horizontally and anchored 190 dp above the gl_hor_2_5 guideline.
     */
    private void setCarRetrogradeIcon( ) {
        if (ivCarIconRetrograde == null) {
            ivCarIconRetrograde = new ImageView(getActivity());
            ivCarIconRetrograde.setImageResource(R.drawable.retrograde);
            ivCarIconRetrograde.setScaleType(ImageView.ScaleType.CENTER_CROP);

            int width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            int height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, height);

            layoutParams.startToStart = R.id.cl_root;
            layoutParams.endToEnd = R.id.cl_root;
            layoutParams.bottomToBottom = R.id.gl_hor_2_5;
            // The final size is 197 by 129 dp, replacing the WRAP_CONTENT values given to the
            // constructor.
            layoutParams.bottomMargin = DisplayUtil.dip2px(getActivity(), 190);
            layoutParams.width = DisplayUtil.dip2px(getActivity(), 197);
            layoutParams.height = DisplayUtil.dip2px(getActivity(), 129);
            layoutParams.dimensionRatio = "h,16:9";
            ivCarIconRetrograde.setLayoutParams(layoutParams);
            clRoot.addView(ivCarIconRetrograde);

        } else {
            clRoot.addView(ivCarIconRetrograde);
        }
    }
    /**
     * Cached emergency icon. It sits just above the ahead warning icon and sparkles from its
     * creation.
     */
    ImageView ivCarIconEmergency;
    private void setCarIconEmergency() {
        if (ivCarIconEmergency == null) {
            ivCarIconEmergency = new ImageView(getActivity());
            ivCarIconEmergency.setImageResource(R.drawable.car_emergency_small);
            ivCarIconEmergency.setScaleType(ImageView.ScaleType.CENTER_CROP);

            int width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            int height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, height);

            layoutParams.startToStart = R.id.cl_root;
            layoutParams.endToEnd = R.id.cl_root;
            // It is anchored to iv_warn_ahead, so the 30 dp downward offset set just before this
            // call also moves it.
            layoutParams.bottomToTop = R.id.iv_warn_ahead;
            layoutParams.bottomMargin = DisplayUtil.dip2px(getActivity(), 17);
            layoutParams.width = DisplayUtil.dip2px(getActivity(), 58);
            layoutParams.height = DisplayUtil.dip2px(getActivity(), 34);
            layoutParams.dimensionRatio = "h,16:9";
            ivCarIconEmergency.setLayoutParams(layoutParams);
            clRoot.addView(ivCarIconEmergency);

            CarAnimationUtils.sparkleAnimator(ivCarIconEmergency);

        } else {
            clRoot.addView(ivCarIconEmergency);
        }
    }


    /**
     * Cached right dead-zone picture, anchored to the bottom-right of the root 120 dp above the
     * bottom.
     */
    ImageView ivCarIconDeadZoneRight;
    /**
     * Unlike the crash-line and emergency icons, this picture has no sparkle, and addView is
     * shared by both paths.
     */
    private void setCarIconDeadZoneRight( ) {
        if (ivCarIconDeadZoneRight == null) {
            ivCarIconDeadZoneRight = new ImageView(getActivity());
            ivCarIconDeadZoneRight.setImageResource(R.drawable.dead_zone_right);
            ivCarIconDeadZoneRight.setScaleType(ImageView.ScaleType.CENTER_CROP);

            int width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            int height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, height);

            layoutParams.endToEnd = R.id.cl_root;
            layoutParams.bottomToBottom = R.id.cl_root;
            layoutParams.bottomMargin =  DisplayUtil.dip2px(getActivity(), 120);
            layoutParams.width = DisplayUtil.dip2px(getActivity(), 206);
            layoutParams.height = DisplayUtil.dip2px(getActivity(), 148);
            ivCarIconDeadZoneRight.setLayoutParams(layoutParams);
        }
        clRoot.addView(ivCarIconDeadZoneRight);
    }

    /**
     * Left counterpart of the dead-zone picture, anchored to the root's start edge.
     */
    ImageView ivCarIconDeadZoneLeft;
    private void setCarIconDeadZoneLeft( ) {
        if (ivCarIconDeadZoneLeft == null) {
            ivCarIconDeadZoneLeft = new ImageView(getActivity());
            ivCarIconDeadZoneLeft.setImageResource(R.drawable.dead_zone_left);
            ivCarIconDeadZoneLeft.setScaleType(ImageView.ScaleType.CENTER_CROP);

            int width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            int height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, height);

            layoutParams.startToStart = R.id.cl_root;
            layoutParams.bottomToBottom = R.id.cl_root;
            layoutParams.bottomMargin = DisplayUtil.dip2px(getActivity(), 120);
            layoutParams.width = DisplayUtil.dip2px(getActivity(), 206);
            layoutParams.height = DisplayUtil.dip2px(getActivity(), 148);
            ivCarIconDeadZoneLeft.setLayoutParams(layoutParams);
        }
        clRoot.addView(ivCarIconDeadZoneLeft);
    }

    /**
     * Cached "km/h" label for the right-turn view, drawn in bold 28 sp text.
     */
    TextView tvCarIconDeadGreenRoad;
    private void setCarIconGreenRoad( ) {
        if (tvCarIconDeadGreenRoad == null) {
            tvCarIconDeadGreenRoad = new TextView(getActivity());
            tvCarIconDeadGreenRoad.setText("km/h");
            tvCarIconDeadGreenRoad.setTextSize(TypedValue.COMPLEX_UNIT_SP,28);
            tvCarIconDeadGreenRoad.setTextColor(TheApp.getAppResources().getColor(R.color.green_));
            tvCarIconDeadGreenRoad.setTypeface(Typeface.DEFAULT_BOLD);

            int width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            int height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, height);

            // The label is placed to the right of rl_warm_green_time and centred vertically, with
            // a 30 dp bottom margin.
            layoutParams.leftToRight = R.id.rl_warm_green_time;
            layoutParams.topToTop = R.id.cl_root;
            layoutParams.bottomMargin =  DisplayUtil.dip2px(getActivity(), 30);
            layoutParams.bottomToBottom = R.id.cl_root;
            tvCarIconDeadGreenRoad.setLayoutParams(layoutParams);
        }
        clRoot.addView(tvCarIconDeadGreenRoad);
    }

    /**
     * Sizes are in dp and converted with DisplayUtil.dip2px. The view must already have layout
     * params, because they are fetched and changed in place.
     */
    private void setViewSizeWH(View view, float width, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = DisplayUtil.dip2px(getActivity(), width);
        layoutParams.height = DisplayUtil.dip2px(getActivity(), height);
        view.setLayoutParams(layoutParams);
    }

    /**
     * state :0 关闭  1开启
     */
    private void startOrStopAnimation(int state) {
        // State 0 stops the lane animation if one exists. Any other value starts it.
        if (state == 0) {
            if (laneCoverAnimation != null) {
                laneCoverAnimation.stop();
            }
        } else {
            // With nothing captured yet, startLaneCoverAnimation reads it from ivLane. Otherwise
            // the existing animation restarts even when isMoveLane is false.
            if (laneCoverAnimation == null) {
                startLaneCoverAnimation(ivLane);
            } else {
                laneCoverAnimation.start();
            }
        }
    }

    /**
     * The view's background must be an AnimationDrawable or null. Any other drawable type fails
     * the cast.
     */
    private void startLaneCoverAnimation(ImageView imageView) {
        laneCoverAnimation = (AnimationDrawable) imageView.getBackground();
        if (laneCoverAnimation != null) {
            // The inherited isMoveLane decides whether the new animation starts. The field is
            // updated either way.
            if (isMoveLane) {
                laneCoverAnimation.start();
            }
        } else {
            RingLog.e("帧动画播放异常");
        }
    }

    /**
     * Captures and starts the line animation. A null background only logs an error.
     */
    private void startCarAnimation(ImageView imageView) {
        carAnimation = (AnimationDrawable) imageView.getBackground();
        if (carAnimation != null) {
            carAnimation.start();
        } else {
            RingLog.e("帧动画播放异常");
        }

    }

    /**
     * Uses the same duplicate test as showCarAndLane but never updates the stored pair. If
     * showCarAndLane has already stored the same pair, the speech is skipped.
     */
    @Override
    public void startVoice(int orientation, int appWarmType, String text) {
        //连续播报过滤,车道线和方向一样不在处理
        if (oldAppWarmType != 0 && oldAppWarmType == appWarmType && oldOrientation != 0 && oldOrientation == orientation) {
            return;
        }
        // Speaks only when the voice preference is on.
        if (TheApp.PF.getIsVoice()) SpeechUtils.getInstance(TheApp.getAppContext()).speakText(text);
    }
    /**
     * Counter that the traffic-light click resets to 0.
     */
    private int num = 0;

    /**
     * Bound to ll_traffic_light. The id check means other ids routed here do nothing.
     */
    @OnClick({R.id.ll_traffic_light})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_traffic_light) {
            RingLog.i("点击红绿灯");
            num = 0;
        }
    }
}
