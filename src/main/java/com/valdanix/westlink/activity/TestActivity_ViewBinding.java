/*
 * Routes clicks on btn to TestActivity.onClick through a debouncing listener and removes that
 * listener in unbind, which may run only once.
 */
package com.valdanix.westlink.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    private View btnView;

    public TestActivity_ViewBinding(TestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        View view;
        // Throws if btn is absent under source; the view is kept so that unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TestActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target marks the binding as released, so any later unbind call throws.
        this.target = null;

        btnView.setOnClickListener(null);
        btnView = null;
    }
}
