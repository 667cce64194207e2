package com.valdanix.westlink.tools;

import android.content.Context;

/**
 * dp to pixels on the context's screen, rounded to the nearest pixel.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        // 10 dp at density 2.75 is 27.5, which rounds to 28 px.
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, float dpValue) {
        // Same result as dip2px.
        return dip2px(context, dpValue);
    }
}
