/*
 * Binds views of TxMyCollectionActivity by id from a root view into the activity's fields, and
 * routes clicks on eleven views to the activity's single onClick method. The constructor does
 * every lookup and listener setup in one pass. unbind reverses that work: it nulls the activity's
 * fields, detaches each listener and clears this object's own references. The private view fields
 * exist so unbind can reach every clickable view, including the eight that have no field on the
 * activity. A binding works once only: after unbind, a second call is refused with an exception.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;
import com.valdanix.westlink.view.MultiListView;

public class TxMyCollectionActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private TxMyCollectionActivity target;

    /**
     * Each of these keeps a clickable view only so that unbind can remove its listener. Nothing
     * else in the binding reads them.
     */
    private View viewTvRight;
    private View viewIvHome;
    private View viewIvCompany;
    private View viewIvBack;
    private View viewRlAll;
    private View viewTvDelete;
    private View viewRlGoHome;
    private View viewTvDialogClose;
    private View viewTvDialogEdit;
    private View viewTvDialogDelete;
    private View viewRlGoCompany;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     * Otherwise the required lookups below find nothing and throw.
     */
    public TxMyCollectionActivity_ViewBinding(TxMyCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: if an id is missing from source, or the view has the wrong type,
     * the ButterKnife helper throws. Its description string, such as "field 'tvTitle'", names the
     * binding that failed.
     */
    public TxMyCollectionActivity_ViewBinding(final TxMyCollectionActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast for the field. The field and the listener therefore refer to the same object.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        // All eleven listeners call the one onClick, so the activity must tell the views apart by
        // the clicked view's id. The debouncing base class drops rapid repeat clicks before
        // doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The cast fails if the view at this id is not the project's MultiListView.
        target.lvCollection = Utils.findRequiredViewAsType(source, R.id.lv_collection, "field 'lvCollection'",
                MultiListView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'",
                RelativeLayout.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onClick'");
        target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
        viewIvHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvTabCompany = Utils.findRequiredViewAsType(source, R.id.tv_tab_company, "field 'tvTabCompany'",
                TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_company, "field 'ivCompany' and method 'onClick'");
        target.ivCompany = Utils.castView(view, R.id.iv_company, "field 'ivCompany'", ImageView.class);
        viewIvCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rgCompany = Utils.findRequiredViewAsType(source, R.id.rg_company, "field 'rgCompany'",
                RadioGroup.class);
        target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'",
                RadioButton.class);
        target.rbUnit = Utils.findRequiredViewAsType(source, R.id.rb_unit, "field 'rbUnit'", RadioButton.class);
        target.rbSchool = Utils.findRequiredViewAsType(source, R.id.rb_school, "field 'rbSchool'", RadioButton.class);
        target.ivGoCompany = Utils.findRequiredViewAsType(source, R.id.iv_go_company, "field 'ivGoCompany'",
                ImageView.class);
        // The checkboxes and dialog views from here to tv_dialog_tab_title are bound as fields
        // only; this binding gives them no click listener.
        target.cbGoHome = Utils.findRequiredViewAsType(source, R.id.cb_go_home, "field 'cbGoHome'", CheckBox.class);
        target.cbGoCompany = Utils.findRequiredViewAsType(source, R.id.cb_go_company, "field 'cbGoCompany'",
                CheckBox.class);
        target.ivDialogTabIcon = Utils.findRequiredViewAsType(source, R.id.iv_dialog_tab_icon, "field 'ivDialogTabIcon'",
                ImageView.class);
        target.llDialogEdit = Utils.findRequiredViewAsType(source, R.id.ll_dialog_edit, "field 'llDialogEdit'",
                LinearLayout.class);
        target.tvDialogTab = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tab, "field 'tvDialogTab'", TextView.class);
        target.tvDialogTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tab_title, "field 'tvDialogTabTitle'", TextView.class);
        // From here on, the clickable views have no field on the activity. The private view field
        // is the binding's only reference to each, and unbind needs it to detach the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_all, "method 'onClick'");
        viewRlAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
        viewTvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_go_home, "method 'onClick'");
        viewRlGoHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_close, "method 'onClick'");
        viewTvDialogClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_edit, "method 'onClick'");
        viewTvDialogEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_delete, "method 'onClick'");
        viewTvDialogDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_go_company, "method 'onClick'");
        viewRlGoCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Target is read into a local and the field is cleared before any other work. A repeated
        // call therefore hits the null check, even if a later step here throws.
        TxMyCollectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the views, so the view tree can
        // no longer be reached through the activity.
        target.tvTitle = null;
        target.tvRight = null;
        target.lvCollection = null;
        target.tvAll = null;
        target.rlDelete = null;
        target.tvHome = null;
        target.ivHome = null;
        target.tvTabCompany = null;
        target.tvCompany = null;
        target.ivCompany = null;
        target.rgCompany = null;
        target.rbCompany = null;
        target.rbUnit = null;
        target.rbSchool = null;
        target.ivGoCompany = null;
        target.cbGoHome = null;
        target.cbGoCompany = null;
        target.ivDialogTabIcon = null;
        target.llDialogEdit = null;
        target.tvDialogTab = null;
        target.tvDialogTabTitle = null;

        // Each listener captured the activity through the constructor's final parameter. Removing
        // the listeners, not just nulling the fields, is what stops the views from holding the
        // activity.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewIvHome.setOnClickListener(null);
        viewIvHome = null;
        viewIvCompany.setOnClickListener(null);
        viewIvCompany = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRlAll.setOnClickListener(null);
        viewRlAll = null;
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        viewRlGoHome.setOnClickListener(null);
        viewRlGoHome = null;
        viewTvDialogClose.setOnClickListener(null);
        viewTvDialogClose = null;
        viewTvDialogEdit.setOnClickListener(null);
        viewTvDialogEdit = null;
        viewTvDialogDelete.setOnClickListener(null);
        viewTvDialogDelete = null;
        viewRlGoCompany.setOnClickListener(null);
        viewRlGoCompany = null;
    }
}
