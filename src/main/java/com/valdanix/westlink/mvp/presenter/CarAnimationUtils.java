/*
 * Static helpers that animate a view's scale, translation and alpha with the platform
 * property-animation classes. Most methods build four ObjectAnimators for scaleX, scaleY,
 * translationX and translationY, run them together in one AnimatorSet for 800 ms and start it at
 * once, so the view shrinks and slides in a single motion. Nearly every animator starts from fixed
 * values (scale 1, offset 0) rather than the view's current ones, so each call first snaps the
 * view back to its untransformed state instead of building on the last call. The class holds no
 * fields and returns no animator. Its two pulsing effects repeat forever.
 */
package com.valdanix.westlink.mvp.presenter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.valdanix.westlink.tools.DisplayUtil;

/**
 * 车辆视图的缩放与位移动画工具
 */
public class CarAnimationUtils {

    //左上移动
    public static void moveCarToLeftTopAnimation(Activity activity, View view) {
        //缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.688f);
        // Both axes use the same factor so the view keeps its aspect ratio; 0.688 takes a 200 px
        // wide view to about 138 px. Scaling happens around the view's pivot, which this class
        // never sets.
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.688f);
        //位移动画
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0,
                -DisplayUtil.dip2px(activity, 60f));
        // Negative translationX moves left and negative translationY moves up, since screen y
        // grows downward. The offsets are passed to DisplayUtil.dip2px with the activity, and its
        // result becomes the end value.
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", 0,
                -DisplayUtil.dip2px(activity, 30f));
        // The set is local and never returned, so the caller has no handle to cancel it or to
        // listen for its end.
        AnimatorSet listAnimator = new AnimatorSet();
        listAnimator.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
        // A duration set on the AnimatorSet overrides each child's own duration, so all four
        // animators finish together after 800 ms.
        listAnimator.setDuration(800);
        // As with any ValueAnimator, start must be called on a thread with a Looper, normally the
        // UI thread.
        listAnimator.start();
    }

    //右上移动
    public static void moveCarToRightTopAnimation(Activity activity, View view) {
        //缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.688f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.688f);
        //位移动画
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0,
                DisplayUtil.dip2px(activity, 60f));
        // Same as the left-top move with the horizontal sign flipped: right by 60 and up by 30.
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", 0,
                -DisplayUtil.dip2px(activity, 30f));
        AnimatorSet listAnimator = new AnimatorSet();
        listAnimator.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
        listAnimator.setDuration(800);
        listAnimator.start();
    }

    //左移动画
    public static void moveCarToLeftAnimation(Activity activity, View view) {
        //缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.788f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.788f);
        //位移动画
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0,
                -DisplayUtil.dip2px(activity, 70f));
        // Positive translationY moves the view down, so this shift goes left by 70 and down by 30,
        // with a milder 0.788 scale.
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", 0,
                DisplayUtil.dip2px(activity, 30f));
        AnimatorSet listAnimator = new AnimatorSet();
        listAnimator.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
        listAnimator.setDuration(800);
        listAnimator.start();
    }

    //右移动画
    public static void moveCarToRightAnimation(Activity activity, View view) {
        //缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.788f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.788f);
        //位移动画
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0,
                DisplayUtil.dip2px(activity, 70f));
        // Mirror of the previous method: right by 70 and down by 30.
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", 0,
                DisplayUtil.dip2px(activity, 30f));
        AnimatorSet listAnimator = new AnimatorSet();
        listAnimator.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
        listAnimator.setDuration(800);
        listAnimator.start();
    }

    //向上移动动画
    public static void moveCarToTopAnimation(Activity activity, View view) {
        //缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.788f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.788f);
        //位移动画
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, 0);
        // translationX runs from 0 to 0, which pins any earlier horizontal offset back to zero
        // while the view rises by 100.
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, -DisplayUtil.dip2px(activity, 100f));
        AnimatorSet listAnimator = new AnimatorSet();
        listAnimator.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
        listAnimator.setDuration(800);
        listAnimator.start();
    }


    //单独界面
    public static void moveCarToSingleAnimation(View view) {
        //缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1f);
        // Every animator runs from a value to that same value, so the view jumps to scale 1 and
        // offset 0 on the first frame and stays there for 800 ms. No dip2px call is made, which is
        // why no activity is needed.
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1f);
        //位移动画
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, 0);
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, 0);
        // Earlier sets on this view are not referenced or cancelled here, so one that is still
        // running can keep writing the same properties.
        AnimatorSet listAnimator = new AnimatorSet();
        listAnimator.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
        listAnimator.setDuration(800);
        listAnimator.start();
    }


    /**
     * 光圈动画
     */
    public static void startApertureAnimation(View view) {
        // Scale passes through three keyframes, 1 to 0.8 and back to 1, so each pass already ends
        // at full size.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1, 0.8f, 1);
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE with infinite repeats plays every other pass backwards. Because the keyframes
        // are symmetric, the pulse looks the same in both directions and never stops.
        animatorX.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1, 0.8f, 1);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.setRepeatMode(ValueAnimator.REVERSE);
        //设置透明度1-0-1
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1, 0, 1);
        // Alpha dips to fully transparent mid-pass, in step with the scale dip, because all three
        // animators share the set's timing.
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        alpha.setRepeatMode(ValueAnimator.REVERSE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY, alpha);
        // The interpolator and duration set on the AnimatorSet are pushed to each child, so every
        // 1200 ms pass eases in and out.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(1200);
        // The 500 ms delay is applied once before the first pass; the repeats follow each other
        // without it.
        animatorSet.setStartDelay(500);
        // With infinitely repeating children the set never reaches its end, and no reference is
        // kept that could stop it.
        animatorSet.start();
    }

    /**
     * 添加一个无限重复的闪烁动画
     */
    public static void sparkleAnimator(View view) {
        // Alpha fades from 1 to 0 and back to 1 over each second.
        ObjectAnimator objectAnim = ObjectAnimator.ofFloat(view, "alpha", 1, 0, 1);
        objectAnim.setDuration(1000);
        // No repeat mode is set, so the default RESTART mode replays from the first keyframe.
        // Since that keyframe equals the last one, the loops join without a jump.
        objectAnim.setRepeatCount(ValueAnimator.INFINITE);
        objectAnim.start();
    }

    //配置车辆动画1
    private void moveCarToRampAnimation(View view) {
        //缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.888f);
        // Scale 0.888 with offsets of 100 and 53 used as raw pixels, with no dip2px call, so the
        // distance on screen varies with display density. Unlike the other methods, this one is an
        // instance method.
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.888f);
        //位移动画
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, 100f);
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, 53f);
        AnimatorSet listAnimator = new AnimatorSet();
        listAnimator.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
        listAnimator.setDuration(800);
        listAnimator.start();
    }

    //往后移动动画
    public static void moveYBehindAnimator(Activity activity, View view,float distance) {
        //缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1f);
        // Scale runs from 1 to 1, which resets any earlier shrink back to full size.
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1f);
        //位移动画，从当前位置移动到目标位置
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, 0);
        // Only one value is given, so ObjectAnimator reads the view's current translationY as the
        // start and moves from there to the converted distance. Meanwhile the X animator resets
        // the horizontal offset to zero.
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY",
                DisplayUtil.dip2px(activity,distance));
        AnimatorSet listAnimator = new AnimatorSet();
        listAnimator.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
        listAnimator.setDuration(800);
        listAnimator.start();
    }

    //X移动动画
    public static void moveXAnimator(Activity activity, View view, float distance) {
        //缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.888f);
        // Shrinks to 0.888 while sliding horizontally by the given distance, positive to the
        // right; the vertical offset goes back to zero.
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.888f);
        //位移动画
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0,
                DisplayUtil.dip2px(activity,distance));
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, 0);
        AnimatorSet listAnimator = new AnimatorSet();
        listAnimator.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
        listAnimator.setDuration(800);
        listAnimator.start();
    }


    //带坐标移动动画
    public static void txMoveXY(Activity activity, View view, float x, float y) {
        //缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1f);
        // The caller's x and y become the end offsets after dip2px, with scale held at 1. Each
        // call still starts from offset 0, not from where the last call left the view.
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1f);
        //位移动画
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0,
                DisplayUtil.dip2px(activity, x));
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", 0,
                DisplayUtil.dip2px(activity, y));
        AnimatorSet listAnimator = new AnimatorSet();
        listAnimator.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
        listAnimator.setDuration(800);
        listAnimator.start();
    }

    /**
     * Same as txMoveXY except that the view shrinks to 0.878 during the move.
     */
    public static void txMoveXY2(Activity activity, View view, float x, float y) {
        //缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.878f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.878f);
        //位移动画
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0,
                DisplayUtil.dip2px(activity, x));
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", 0,
                DisplayUtil.dip2px(activity, y));
        AnimatorSet listAnimator = new AnimatorSet();
        listAnimator.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
        listAnimator.setDuration(800);
        listAnimator.start();
    }

    //带坐标移动动画
    public static void txMoveXYAnimator(Activity activity, View view, float x, float y) {
        //缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.95f);
        // Same coordinate move with a slight shrink to 0.95.
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.95f);
        //位移动画
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0,
                DisplayUtil.dip2px(activity, x));
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", 0,
                DisplayUtil.dip2px(activity, y));
        AnimatorSet listAnimator = new AnimatorSet();
        listAnimator.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
        listAnimator.setDuration(800);
        listAnimator.start();
    }

    //向上移动动画
    public static void txMoveCarToTopAnimation(Activity activity, View view) {
        //缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.65f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.65f);
        //位移动画
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, 0);
        // Shrinks to 0.65 and rises by 65, a smaller rise and a stronger shrink than
        // moveCarToTopAnimation's 100 and 0.788.
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, -DisplayUtil.dip2px(activity, 65f));
        AnimatorSet listAnimator = new AnimatorSet();
        listAnimator.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
        listAnimator.setDuration(800);
        listAnimator.start();
    }

    //向上移动动画2
    public static void txMoveCarToTopAnimation2(Activity activity, View view) {
        //缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.588f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.588f);
        //位移动画
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, 0);
        // Shrinks further, to 0.588, and rises by 80.
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, -DisplayUtil.dip2px(activity, 80f));
        AnimatorSet listAnimator = new AnimatorSet();
        listAnimator.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
        listAnimator.setDuration(800);
        listAnimator.start();
    }

    //带坐标移动动画
    public static void txMoveCarToAnimation(Activity activity, View view, float x, float y) {
        //缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.788f);
        // With x = -70 and y = 30 this reproduces moveCarToLeftAnimation exactly, since the 0.788
        // scale and the 800 ms duration are the same.
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.788f);
        //位移动画
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0,
                DisplayUtil.dip2px(activity, x));
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", 0,
                DisplayUtil.dip2px(activity, y));
        AnimatorSet listAnimator = new AnimatorSet();
        listAnimator.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
        listAnimator.setDuration(800);
        listAnimator.start();
    }


    //恢复动画
    public static void txRestartAnimator(View view) {
        //缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1f);
        // Same identity values as moveCarToSingleAnimation: scale 1 and offset 0 from the first
        // frame, held for 800 ms.
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1f);
        //位移动画
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, 0);
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, 0);
        AnimatorSet listAnimator = new AnimatorSet();
        listAnimator.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
        listAnimator.setDuration(800);
        listAnimator.start();
    }
}
