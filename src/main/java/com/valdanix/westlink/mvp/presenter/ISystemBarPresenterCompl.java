package com.valdanix.westlink.mvp.presenter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Status bar styles: gray (white bar, dark text), gray3 (night: dark bar, light text), gray4 and
 * gray5 (day over the navigation map of theme 2 and theme 1, dark text).
 */
public class ISystemBarPresenterCompl {

    private final Activity activity;

    public ISystemBarPresenterCompl(Activity activity) {
        this.activity = activity;
    }

    public void setSysTextGray() {
        setBar(Color.WHITE, true);
    }

    public void setSysTextGray3() {
        setBar(Color.parseColor("#1B1F2A"), false);
    }

    public void setSysTextGray4() {
        setBar(Color.parseColor("#F2F4F7"), true);
    }

    public void setSysTextGray5() {
        setBar(Color.parseColor("#E3E8F0"), true);
    }

    /**
     * Read-modify-write of the decor flags, so other system UI flags are kept. LIGHT_STATUS_BAR
     * asks for dark status bar icons.
     */
    private void setBar(int color, boolean darkText) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
