/*
 * Shows one drawable per page-sized item, built in code without a layout file.
 */
package com.valdanix.westlink.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The theme cards: one picture each, a page wide.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.Holder> {

    /**
     * Drawable resource ids, kept as the caller's own list; changes to it show only after the
     * adapter is notified.
     */
    private final List<Integer> mList;

    public CardAdapter(List<Integer> list) {
        mList = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions makes each card fill the RecyclerView, so one card shows
        // at a time.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER scales the whole picture into the card without cropping and keeps its aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(imageView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView itemView) {
            super(itemView);
        }
    }
}
