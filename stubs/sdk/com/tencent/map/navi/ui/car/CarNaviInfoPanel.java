/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * the panel at the top of the navigation view: a back button and the way to the next road.
 */
package com.tencent.map.navi.ui.car;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.map.navi.data.NavigationData;

public class CarNaviInfoPanel extends LinearLayout {
    private final TextView back;
    private final TextView info;
    private OnNaviInfoListener onNaviInfoListener;

    public CarNaviInfoPanel(Context context) {
        super(context);
        back = new TextView(context);
        back.setText("返回");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNaviInfoListener != null) {
                    onNaviInfoListener.onBackClick();
                }
            }
        });
        info = new TextView(context);
        addView(back);
        addView(info);
    }

    public void setOnNaviInfoListener(OnNaviInfoListener listener) {
        onNaviInfoListener = listener;
    }

    /** Does nothing: the config picks icons this panel does not have. */
    public void setNaviInfoPanelConfig(NaviInfoPanelConfig config) {
    }

    public void showNavigationData(NavigationData data) {
        info.setText(data.getDistanceToNextRoad() + "米后进入" + data.getNextRoadName());
    }

    /** The text the panel shows. */
    public String getInfo() {
        return info.getText().toString();
    }

    /** A tap on the back button. */
    public void clickBack() {
        back.performClick();
    }

    public interface OnNaviInfoListener {
        void onBackClick();
    }

    /** Which icons the panel shows (turn, overview ...); this panel has none of them. */
    public static class NaviInfoPanelConfig {
    }
}
