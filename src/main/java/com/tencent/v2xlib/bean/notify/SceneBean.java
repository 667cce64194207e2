/*
 * Scene notification built from a string resource id and a distance, turned into display text
 * through an Android Context.
 */
package com.tencent.v2xlib.bean.notify;

import android.content.Context;

import com.tencent.v2xlib.R;

public class SceneBean {

    private int resId;        //通知显示的文字id
    private double distance;  //通知的最近距离

    /**
     * resId starts at 0, so a new bean has no notification until setResId is called.
     */
    public SceneBean(double distance) {
        this.distance = distance;
    }

    public double getDistance() {
        return distance;
    }

    public int getResId() {
        return resId;
    }

    public String getSceneNotifyStr(Context context){
        // A null context or an unset resource id (0 or negative) yields null instead of text.
        if (context == null || resId <= 0) {
            return null;
        }

        // These five resources take a format argument for the distance; any other id is used as a
        // plain string.
        if(resId == R.string.t_notify_front_speed_n_limit || resId == R.string.t_notify_front_limit_wide
                || resId == R.string.t_notify_front_limit_height || resId == R.string.t_notify_front_limit_weight
        || resId == R.string.t_notify_suggest_speed){
            // The distance is rounded to a long before formatting, e.g. 152.6 becomes 153.
            return context.getString(resId,Math.round(distance));
        }

        return context.getString(resId);
    }

    public boolean hasColNotify(){
        // Uses the same positive-id test as getSceneNotifyStr.
        if(resId > 0){
            return true;
        }

        return false;
    }


    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

}
