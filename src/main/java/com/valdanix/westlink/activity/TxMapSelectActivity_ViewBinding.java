/*
 * Connects TxMapSelectActivity's title, name and address text views and its MapView to the
 * activity's fields, and its back and select views to onClick. unbind undoes all of this. When
 * only the activity is given, lookups search the window's decor view. Every view is required, so a
 * missing id or wrong type fails during construction. Clicks pass through a debouncing listener
 * first.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class TxMapSelectActivity_ViewBinding implements Unbinder {
    private TxMapSelectActivity target;

    private View viewIvBack;
    private View viewTvSelect;

    public TxMapSelectActivity_ViewBinding(TxMapSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TxMapSelectActivity_ViewBinding(final TxMapSelectActivity target, View source) {
        this.target = target;

        View view;
        // The activity reads tvTitle in onFindViews and mMapView in onInitViews, so this
        // assignment must happen before either runs.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select, "method 'onClick'");
        viewTvSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable for clearing its fields after this.target is
        // set to null; a second call throws.
        TxMapSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so it must not touch them once unbind
        // has run.
        target.tvTitle = null;
        target.tvName = null;
        target.tvAddress = null;
        target.mMapView = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvSelect.setOnClickListener(null);
        viewTvSelect = null;
    }
}
