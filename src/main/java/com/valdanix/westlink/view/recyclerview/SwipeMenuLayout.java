/*
 * Watches every gesture that passes to its children. It records X on the down event. On the up
 * event, if the horizontal travel exceeds the system touch slop, it reports 1 for a leftward swipe
 * and 0 for a rightward one, and intercepts that up event so the child gets a cancel instead of a
 * click. Move events are never intercepted.
 */
package com.valdanix.westlink.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row that a swipe to the left opens (status 1, its menu shows) and a swipe to the right
 * closes (status 0).
 */
public class SwipeMenuLayout extends FrameLayout {

    public interface OnItemOpen {
        void OnItemOpenListener(int status);
    }

    private final int touchSlop;
    private float downX;
    private OnItemOpen onItemOpen;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemOpenListener(OnItemOpen onItemOpen) {
        this.onItemOpen = onItemOpen;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // With a slop of 24 px, a down at 200 and an up at 150 give dx = -50, which reports 1.
            // Travel of 20 px either way is ignored. Without a listener, nothing is intercepted.
            float dx = event.getX() - downX;
            if (Math.abs(dx) > touchSlop && onItemOpen != null) {
                onItemOpen.OnItemOpenListener(dx < 0 ? 1 : 0);
                return true;
            }
        }
        return false;
    }
}
