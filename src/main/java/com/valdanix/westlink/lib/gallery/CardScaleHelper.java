/*
 * Makes a horizontal RecyclerView behave like a gallery. A PagerSnapHelper settles one card in the
 * centre. A scroll listener shrinks each card by its distance from the centre and, once scrolling
 * stops on a new card, tells the listener that card's position. Call setCurrentItemPos before
 * attachToRecyclerView so the list starts on that card and settling on it is not reported.
 */
package com.valdanix.westlink.lib.gallery;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a horizontal RecyclerView into a gallery: one card settles in the middle, the cards beside
 * it are drawn smaller, and the listener hears which card settled.
 */
public class CardScaleHelper {

    public interface OnScrollListener {
        void onScrolled(int position);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * Holds the last reported snapped position; a card that settles where this already points is
     * not reported again.
     */
    private int mCurrentItemPos;
    private OnScrollListener listener;

    public void setCurrentItemPos(int position) {
        mCurrentItemPos = position;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                View snapped = snapHelper.findSnapView(rv.getLayoutManager());
                // Positions are read only once scrolling is idle, so a fling across several cards
                // reports only the card it ends on.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || snapped == null) {
                    return;
                }
                int position = rv.getLayoutManager().getPosition(snapped);
                if (position != mCurrentItemPos) {
                    mCurrentItemPos = position;
                    if (listener != null) {
                        listener.onScrolled(position);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                float center = rv.getWidth() / 2f;
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View child = rv.getChildAt(i);
                    // For example, with a width of 1000 the centre is 500; a card centred at 900
                    // has offset 0.4 and scale 1 - 0.15 * 0.4 = 0.94. A centred card keeps scale
                    // 1, and offsets of 1 or more stop at 0.85. Math.max(1, ...) avoids dividing
                    // by zero before layout.
                    float offset = Math.abs((child.getLeft() + child.getRight()) / 2f - center) / Math.max(1, rv.getWidth());
                    float scale = 1 - 0.15f * Math.min(1, offset);
                    child.setScaleX(scale);
                    child.setScaleY(scale);
                }
            }
        });
        // Jumps without animation to the stored position, so setCurrentItemPos takes effect only
        // if it is called before this.
        recyclerView.scrollToPosition(mCurrentItemPos);
    }
}
