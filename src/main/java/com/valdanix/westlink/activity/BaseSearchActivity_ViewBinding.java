/*
 * Binds BaseSearchActivity's views and click handlers by finding each id under a source view and
 * writing the activity's fields directly. Because another class writes them, those fields must not
 * be private. The delete and back views both route clicks into target.onClick through
 * DebouncingOnClickListener. unbind reverses the binding once, clearing fields and listeners; a
 * second call throws.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;
import com.valdanix.westlink.view.MultiListView;

public class BaseSearchActivity_ViewBinding implements Unbinder {
    private BaseSearchActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View viewTvDelete;
    private View viewIvBack;

    public BaseSearchActivity_ViewBinding(BaseSearchActivity target) {
        // With no source given, ids are looked up in the window's decor view, which covers the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public BaseSearchActivity_ViewBinding(final BaseSearchActivity target, View source) {
        this.target = target;

        View view;
        // The required lookup throws if the id is absent or of the wrong type, and the quoted text
        // names the field in that error.
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.lvSearch = Utils.findRequiredViewAsType(source, R.id.listView, "field 'lvSearch'", ListView.class);
        // tv_delete is both a field and a click target, so it is found once, then cast and wired.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewTvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", MultiListView.class);
        // iv_back has no field, only a click handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BaseSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a repeated unbind hits the check above.
        this.target = null;

        target.edtSearch = null;
        target.lvSearch = null;
        target.tvDelete = null;
        target.lvHistory = null;

        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
