/*
 * Base for the app's fragments. onCreateView inflates the subclass's layout once, binds its views,
 * then calls onFindViews and onInitViews in that order. Later calls reuse the cached view, so
 * these hooks run once per fragment instance.
 */
package com.valdanix.westlink.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment基类
 *
 */
public abstract class RootFragment extends Fragment {

    /**
     * Fragment的布局View
     */
    protected View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutResId(), container, false);
            ButterKnife.bind(this, mRootView);
            onFindViews();
            onInitViews();
        }
        // A reused view may still be attached to its old container, and adding it again while it
        // has a parent would throw.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    /**
     * 设置布局ID
     */
    protected abstract int getLayoutResId();

    /**
     * 查找View
     */
    protected void onFindViews() {

    }


    /**
     * 初始化View
     */
    protected void onInitViews() {

    }
}
