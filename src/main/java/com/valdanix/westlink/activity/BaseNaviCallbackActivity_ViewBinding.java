/*
 * Connects BaseNaviCallbackActivity's annotated fields and click handler to the views in a layout.
 * The constructor looks up each view by id under the given root, casts it to the field's type and
 * assigns it. It also hooks the three clickable views to the activity's onClick through debouncing
 * listeners. References to those three views are kept so that unbind can remove their listeners
 * after it has nulled every field.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;

public class BaseNaviCallbackActivity_ViewBinding implements Unbinder {
  private BaseNaviCallbackActivity target;

  private View llErrWarnUploadView;

  private View tvTnCloseErrWarnUploadView;

  private View tvSubmitErrWarnUploadView;

  public BaseNaviCallbackActivity_ViewBinding(BaseNaviCallbackActivity target) {
    // Uses the window's decor view as root, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BaseNaviCallbackActivity_ViewBinding(final BaseNaviCallbackActivity target, View source) {
    this.target = target;

    View view;
    // If this id is missing, binding fails, and the description string names the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.ll_err_warn_upload, "field 'llErrWarnUpload' and method 'onClick'");
    target.llErrWarnUpload = Utils.castView(view, R.id.ll_err_warn_upload, "field 'llErrWarnUpload'", LinearLayout.class);
    // This view is both a field and a click target, so it is kept here for unbind.
    llErrWarnUploadView = view;
    // Clicks go to onClick, which branches on the clicked view's id. The debouncing listener
    // filters out clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining fields only need lookup and a type check; they get no listeners.
    target.layoutNaviErrWarnUpload = Utils.findRequiredViewAsType(source, R.id.layout_navi_err_warn_upload, "field 'layoutNaviErrWarnUpload'", LinearLayout.class);
    target.rgItem1 = Utils.findRequiredViewAsType(source, R.id.rg_item1, "field 'rgItem1'", RadioGroup.class);
    target.rgItem2 = Utils.findRequiredViewAsType(source, R.id.rg_item2, "field 'rgItem2'", RadioGroup.class);
    target.rgItem3 = Utils.findRequiredViewAsType(source, R.id.rg_item3, "field 'rgItem3'", RadioGroup.class);
    target.cbItem1 = Utils.findRequiredViewAsType(source, R.id.cb_item1, "field 'cbItem1'", CheckBox.class);
    target.cbItem2 = Utils.findRequiredViewAsType(source, R.id.cb_item2, "field 'cbItem2'", CheckBox.class);
    target.cbItem3 = Utils.findRequiredViewAsType(source, R.id.cb_item3, "field 'cbItem3'", CheckBox.class);
    target.cbItem4 = Utils.findRequiredViewAsType(source, R.id.cb_item4, "field 'cbItem4'", CheckBox.class);
    target.cbItem5 = Utils.findRequiredViewAsType(source, R.id.cb_item5, "field 'cbItem5'", CheckBox.class);
    target.cbItem6 = Utils.findRequiredViewAsType(source, R.id.cb_item6, "field 'cbItem6'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_tn_close_err_warn_upload, "method 'onClick'");
    // This view has no field and is kept only so unbind can clear its listener.
    tvTnCloseErrWarnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_err_warn_upload, "method 'onClick'");
    tvSubmitErrWarnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BaseNaviCallbackActivity target = this.target;
    // A second unbind fails at once because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call is caught by the check above.
    this.target = null;

    target.llErrWarnUpload = null;
    target.layoutNaviErrWarnUpload = null;
    target.rgItem1 = null;
    target.rgItem2 = null;
    target.rgItem3 = null;
    target.cbItem1 = null;
    target.cbItem2 = null;
    target.cbItem3 = null;
    target.cbItem4 = null;
    target.cbItem5 = null;
    target.cbItem6 = null;

    // Removing the listeners drops the views' references to the activity through the forwarding
    // callbacks.
    llErrWarnUploadView.setOnClickListener(null);
    llErrWarnUploadView = null;
    tvTnCloseErrWarnUploadView.setOnClickListener(null);
    tvTnCloseErrWarnUploadView = null;
    tvSubmitErrWarnUploadView.setOnClickListener(null);
    tvSubmitErrWarnUploadView = null;
  }
}
