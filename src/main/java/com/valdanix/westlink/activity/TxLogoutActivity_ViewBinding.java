/*
 * Connects TxLogoutActivity's back and logout views to its onClick handler and later disconnects
 * them. The one-argument constructor searches the window's decor view. Each view is required, so a
 * missing id fails during construction. Every click passes through a debouncing listener before it
 * reaches target.onClick.
 */
package com.valdanix.westlink.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;

public class TxLogoutActivity_ViewBinding implements Unbinder {
    private TxLogoutActivity target;

    private View viewIvBack;
    private View viewTvLogout;

    public TxLogoutActivity_ViewBinding(TxLogoutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TxLogoutActivity_ViewBinding(final TxLogoutActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
        viewTvLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may run only once, because a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops the anonymous classes that refer to the activity, so the
        // views no longer reach it.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvLogout.setOnClickListener(null);
        viewTvLogout = null;
    }
}
