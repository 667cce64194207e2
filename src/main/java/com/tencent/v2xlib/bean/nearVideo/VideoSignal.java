/*
 * Process-wide video open/closed flag shared through static accessors; it starts as closed.
 */
package com.tencent.v2xlib.bean.nearVideo;

public class VideoSignal {
    private static boolean vdoClosed = true;

    public static boolean isVdoClosed() {
        return vdoClosed;
    }

    public static void setVdoClosed(boolean vdoClosed) {
        VideoSignal.vdoClosed = vdoClosed;
    }
}
