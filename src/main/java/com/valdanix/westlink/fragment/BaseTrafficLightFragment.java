/*
 * Adds a traffic-light panel and a speed readout to the message display. A one-second timer
 * started in onInitViews copies the GPS speed into tvSpeed until onDestroy disposes of it.
 * showTrafficlight and resetTrafficlight both go through setTrafficlight, which paints the three
 * signals and shows the straight countdown as two digit images. Unless isShowWarmTextInt is 1, it
 * also claims the shared display by setting the flag to 2, hiding pushed media and showing a
 * warning while the straight light is not green.
 */
package com.valdanix.westlink.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.mvp.common.RxSchedulers;
import com.tencent.v2xlib.V2XModule;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

/**
 * 这个主要是展示交通灯的
 */
public abstract class BaseTrafficLightFragment extends BaseShowMsgTextFragment {

    //    机动车红绿灯
    @BindView(R.id.ll_traffic_light)
    LinearLayout llTrafficLight;
    //左转
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    //直行
    @BindView(R.id.iv_straight)
    ImageView ivStraight;
    @BindView(R.id.tv_straight)
    TextView tvStraight;
    //右转
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_warm_green_time)
    LinearLayout rlGreenTime;
    @BindView(R.id.iv_warm_green_time_ten)
    ImageView ivGreenTimeTen;
    @BindView(R.id.iv_warm_green_time_bit)
    ImageView ivGreenTimeBit;
    //车速
    @BindView(R.id.tv_speed)
    TextView tvSpeed;


    /**
     * Indexed by light status, so each status must be 0 to 3; status 1 picks light_green and
     * status 2 picks light_red.
     */
    int[] trafficColor = {R.color.dark_blue, R.color.light_green, R.color.light_red, R.color.light_yellow};
    private Disposable disposableGps;

    @Override
    protected void onInitViews() {
        super.onInitViews();
        startGps();
    }

    /**
     * 每秒刷新车速 (km/h)，没有定位时保持 "-- km/h"
     */
    private void startGps() {
        disposableGps = Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxSchedulers.io_main())
                .subscribe(aLong -> {
                    // Speed in m/s times 3.6 gives km/h, rounded: 13.9 m/s gives 50.04, shown as
                    // "50 km/h".
                    if (V2XModule.getInstance().getCurGpsInfo() != null) {
                        // getCurSpeed 为 GPS 的 m/s
                        tvSpeed.setText(Math.round(V2XModule.getCurSpeed() * 3.6) + " km/h");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so it no longer touches tvSpeed after destruction.
        if (disposableGps != null)
            disposableGps.dispose();
    }

    /**
     * True when the straight light has status 1 and false otherwise; it is only written in this
     * class.
     */
    Boolean isMoveLane = true;

    //展示交通灯部分========================================================================================
    @Override
    public void showTrafficlight(TrafficLightData trafficLightData) {
        setTrafficlight(trafficLightData.leftColor, trafficLightData.leftTime,
                trafficLightData.straightColor, trafficLightData.straightTime,
                trafficLightData.rightColor, trafficLightData.rightTime);
    }

    @Override
    public void resetTrafficlight() {
        // Status 0 and time 0 paint each light at drawable level 0 in dark blue with "00".
        // setTrafficlight may leave the countdown visible, so it is hidden afterwards.
        setTrafficlight(0, 0, 0, 0, 0, 0);
        rlGreenTime.setVisibility(View.GONE);
    }

    private void setTrafficlight(int leftStatus, long leftTime,
                                 int straightStatus, long straightTime,
                                 int rightStatus, long rightTime) {
        // Pads to two digits, so 5 shows "05" and 120 shows "120"; a negative time shows "--"
        // instead.
        DecimalFormat df = new DecimalFormat("00");
        ivLeft.getDrawable().setLevel(leftStatus);
        tvLeft.setText(leftTime < 0 ? "--" : df.format(leftTime));
        tvLeft.setTextColor(ContextCompat.getColor(getActivity(), trafficColor[leftStatus]));
        ivStraight.getDrawable().setLevel(straightStatus);
        tvStraight.setText(straightTime < 0 ? "--" : df.format(straightTime));
        tvStraight.setTextColor(ContextCompat.getColor(getActivity(), trafficColor[straightStatus]));

        // An unknown (negative) straight time shows no countdown digits.
        rlGreenTime.setVisibility(straightTime < 0 ? View.GONE : View.VISIBLE);
        ivGreenTimeTen.setVisibility(View.VISIBLE);
        ivGreenTimeBit.setVisibility(View.VISIBLE);

        // Splits the straight time into tens and units: 25 gives 2 and 5, while 7 gives 0 and 7,
        // and a zero tens digit is hidden.
        int tenTimeInt = (int) (straightTime / 10L);
        int bitTimeInt = (int) (straightTime % 10L);
        if (tenTimeInt == 0) {
            ivGreenTimeTen.setVisibility(View.GONE);
        }
        // For status 2, both levels shift by 10, so 25 seconds on red gives levels 12 and 15.
        if (straightStatus == 2) {
            tenTimeInt += 10;
            bitTimeInt += 10;
        }
        ivGreenTimeTen.setImageLevel(tenTimeInt);
        ivGreenTimeBit.setImageLevel(bitTimeInt);

        ivRight.getDrawable().setLevel(rightStatus);
        tvRight.setText(rightTime < 0 ? "--" : df.format(rightTime));
        tvRight.setTextColor(ContextCompat.getColor(getActivity(), trafficColor[rightStatus]));


        // While the flag is 1, the countdown is hidden and the warning text and pushed media are
        // left alone.
        if (isShowWarmTextInt != 1) {
            if (straightTime >= 1) {
                // Any straight time of at least one second claims the shared display, so
                // showMsgText ignores pushed messages until resetMsgText.
                isShowWarmTextInt = 2;
                goneVidImgText();
                //非绿灯时显示预警文案
                if (straightStatus != 1) {
                    setTvWarnVisible();
                    // Status 2 gets background level 3, and every other non-green status gets
                    // level 2.
                    tvWarn.getBackground().setLevel(straightStatus == 2 ? 3 : 2);
                    tvWarn.setTextColor(ContextCompat.getColor(getActivity(), trafficColor[straightStatus]));
                    tvWarn.setText(TheApp.getAppResources().getString(R.string.str_warm_ahead_red_light_start));
                } else {
                    setTvWarnInVisible();
                }
            } else {
                setTvWarnInVisible();
            }
        } else {
            rlGreenTime.setVisibility(View.GONE);
        }


        if (straightStatus == 1) {
            isMoveLane = true;
        } else {
            isMoveLane = false;
        }
    }
}
