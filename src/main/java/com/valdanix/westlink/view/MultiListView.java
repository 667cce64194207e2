package com.valdanix.westlink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView as tall as all its rows, so that it can sit in a scrolling page with other views.
 */
public class MultiListView extends ListView {

    public MultiListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The size is Integer.MAX_VALUE >> 2 because a MeasureSpec keeps its mode in the top two bits.
     * The list is never shorter than its rows, so it never scrolls by itself.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size the spec can carry lets the list measure every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
