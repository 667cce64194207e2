/*
 * Splash screen. On a first run it asks for privacy consent, and declining closes the app. It then
 * grows and fades in the logo and name, and once the animation ends it either opens the main
 * screen or asks for the basic permissions. The permission result goes through EasyPermissions
 * back into this activity's callbacks. Each successful path ends in startMainActivity, which
 * replaces the splash with the main screen.
 */
package com.valdanix.westlink.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.callback.RequestCallback;
import com.valdanix.westlink.view.dialog.PrivacyAgreementDialog;
import com.valdanix.westlink.tools.IntentUtil;
import com.jalletia.devring.other.RingLog;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Splash screen. On the first run it asks for the privacy agreement; then it plays an intro
 * animation, checks permissions and moves on to the main screen once they are granted.
 */
public class GxxLaunchActivity extends BasePermissionActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Filled in by the generated binding before onInitViews, which the animation depends on.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @Override
    protected void onInit() {
        super.onInit();
        setContentView(R.layout.activity_gxx_splash);
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();
        // 首次打开先同意隐私政策，取消则退出
        if (TheApp.PF.getIsFirst()) {
            // The dialog's answer decides the flow. Agreeing clears the first-run flag and starts
            // the animation, and refusing closes the splash.
            new PrivacyAgreementDialog().create(this, new RequestCallback() {
                @Override
                public void onResponse(boolean agree) {
                    if (agree) {
                        TheApp.PF.setIsFirst(false);
                        startSplashAnimation();
                    } else {
                        finish();
                    }
                }
            });
            // Returning here keeps the animation from starting until the user has agreed.
            return;
        }
        // 拿到属性动画，开始播放
       startSplashAnimation();
    }

    /**
     * 开始Splash动画
     */
    private void startSplashAnimation() {
        // 透明度
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0.3f, 1f);
        // 水平方向缩放
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.3f, 1f);
        // 竖直方向缩放
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.3f, 1f);
        // 我们需要对TextView 和ImageView分别进行属性动画
        // ofPropertyValuesHolder将三个属性变化合并到一个动画中
        ObjectAnimator nameAnimator = ObjectAnimator.ofPropertyValuesHolder(tvName, alpha, scaleX, scaleY);
        // The same three holders drive both animators, so logo and name go from 0.3 to full size
        // and opacity in step.
        ObjectAnimator logoAnimator = ObjectAnimator.ofPropertyValuesHolder(ivLogo, alpha, scaleX, scaleY);
        AnimatorSet animatorSet = new AnimatorSet();
        // 两个动画同时执行
        animatorSet.playTogether(nameAnimator, logoAnimator);
        // 使用加速插值器
        animatorSet.setInterpolator(new AccelerateInterpolator());
        // 设置动画的时间
        animatorSet.setDuration(2000);
        // Work continues only when the animation ends, about 2000 ms after start. The other three
        // callbacks are left empty.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 检查权限，未获取时申请
                if (EasyPermissions.hasPermissions(GxxLaunchActivity.this, BASIC_PERMISSIONS)) {
                    RingLog.i("已获取权限");
                    startMainActivity();
                } else {
                    // Request code 0. The system's answer returns through
                    // onRequestPermissionsResult, which forwards it to EasyPermissions.
                    EasyPermissions.requestPermissions(GxxLaunchActivity.this, "必要的权限", 0, BASIC_PERMISSIONS);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // 开始执行动画
        animatorSet.start();
    }


    /**
     * A success reported by the base permission activity also leads to the main screen.
     */
    @Override
    public void onPermissionSucceed() {
        super.onPermissionSucceed();
        startMainActivity();
    }

    private void startMainActivity(){
        // The splash is finished after the redirect, so Back from the main screen does not return
        // here.
        IntentUtil.redirect(this, MainNaviActivity.class, true, null);
        finish();
    }

    // 把结果交给 EasyPermissions 处理
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions matches the result to this activity and calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 已授权
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        RingLog.i("权限申请同意：" + JSON.toJSONString(perms));
        startMainActivity();
    }

    // 已拒绝
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A refusal is only logged, so the splash stays on screen without moving on.
        RingLog.i("权限申请拒绝：" + JSON.toJSONString(perms));
    }
}
