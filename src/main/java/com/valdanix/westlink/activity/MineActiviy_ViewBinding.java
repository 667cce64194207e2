/*
 * Fills MineActiviy's seven view fields from the layout under source and sends clicks on seven
 * views to its onClick, keeping those click views so unbind can detach them. Construction needs
 * the content view to exist. unbind clears the fields and the listeners, and it throws if it runs
 * a second time.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;

public class MineActiviy_ViewBinding implements Unbinder {
    private MineActiviy target;

    /**
     * Only click targets are stored here; none of them is also a field on the activity, so each
     * one is looked up once with findRequiredView.
     */
    private View ivBackView;
    private View tvExitView;
    private View tvAccountView;
    private View tvCarinfoView;
    private View tvSetView;
    private View btnSaveView;
    private View llAboutView;

    public MineActiviy_ViewBinding(MineActiviy target) {
        // Roots the lookups at the window's decor view, so the layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MineActiviy_ViewBinding(final MineActiviy target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted description if the id is missing or the view is not
        // of the stated class, so a layout mismatch fails here instead of later.
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.edtTestService = Utils.findRequiredViewAsType(source, R.id.edt_testService, "field 'edtTestService'", EditText.class);
        target.edtControlService = Utils.findRequiredViewAsType(source, R.id.edt_controlService, "field 'edtControlService'", EditText.class);
        target.llTestService = Utils.findRequiredViewAsType(source, R.id.ll_testService, "field 'llTestService'", LinearLayout.class);
        target.edtLoginService = Utils.findRequiredViewAsType(source, R.id.edt_loginService, "field 'edtLoginService'", EditText.class);
        target.versionTv = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'versionTv'", TextView.class);
        // All seven listeners forward to the same onClick, which switches on the view id; the
        // debouncing listener ignores further clicks until the one in progress has been handled.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
        tvExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account, "method 'onClick'");
        tvAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_carinfo, "method 'onClick'");
        tvCarinfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set, "method 'onClick'");
        tvSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
        llAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields can still be cleared after this.target is reset to mark
        // the binding as cleared.
        MineActiviy target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivUser = null;
        target.tvName = null;
        target.edtTestService = null;
        target.edtControlService = null;
        target.llTestService = null;
        target.edtLoginService = null;
        target.versionTv = null;

        // Detaching the listeners drops the reference each view holds to the activity through its
        // listener.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvExitView.setOnClickListener(null);
        tvExitView = null;
        tvAccountView.setOnClickListener(null);
        tvAccountView = null;
        tvCarinfoView.setOnClickListener(null);
        tvCarinfoView = null;
        tvSetView.setOnClickListener(null);
        tvSetView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        llAboutView.setOnClickListener(null);
        llAboutView = null;
    }
}
