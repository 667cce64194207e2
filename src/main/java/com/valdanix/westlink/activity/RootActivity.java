/*
 * Sets the order in which every activity sets itself up: onInit sets the content view, then
 * ButterKnife binds the views, then onFindViews and onInitViews run. The bindings are released in
 * onDestroy.
 */
package com.valdanix.westlink.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valdanix.westlink.mvp.presenter.ISystemBarPresenterCompl;

/**
 * Activity基类: onInit sets the layout, the views are bound, then onFindViews and onInitViews run.
 */
public abstract class RootActivity extends AppCompatActivity {

    protected ISystemBarPresenterCompl iSystemBarPresenterCompl;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the hooks, so subclasses can use it inside them.
        iSystemBarPresenterCompl = new ISystemBarPresenterCompl(this);
        onInit();
        // Binding must follow onInit, since ButterKnife finds views in the layout onInit sets;
        // onFindViews can then rely on bound fields.
        unbinder = ButterKnife.bind(this);
        onFindViews();
        onInitViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the activity's bound view fields are null.
        unbinder.unbind();
    }

    /**
     * 初始化，设置布局
     */
    protected void onInit() {

    }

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
