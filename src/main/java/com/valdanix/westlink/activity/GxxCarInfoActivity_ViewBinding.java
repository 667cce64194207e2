/*
 * Binds GxxCarInfoActivity's views from a root view and sends taps on the car kind, car type, save
 * and back views to the activity's single onClick. The constructor looks up each view by id and
 * fails if a required one is missing or has the wrong type. The views that get listeners are also
 * kept here, so unbind can detach those listeners after it clears the activity's fields. unbind
 * may run only once per binding.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;

public class GxxCarInfoActivity_ViewBinding implements Unbinder {
  private GxxCarInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener. The same holds for the other three view
   * fields below.
   */
  private View viewTvCarKind;

  private View viewTvCarType;

  private View viewLlSave;

  private View viewIvBack;

  public GxxCarInfoActivity_ViewBinding(GxxCarInfoActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GxxCarInfoActivity_ViewBinding(final GxxCarInfoActivity target, View source) {
    this.target = target;

    View view;
    target.edtCarID = Utils.findRequiredViewAsType(source, R.id.edt_carID, "field 'edtCarID'", EditText.class);
    target.edtCarBrand = Utils.findRequiredViewAsType(source, R.id.edt_CarBrand, "field 'edtCarBrand'", EditText.class);
    target.edtCarModel = Utils.findRequiredViewAsType(source, R.id.edt_CarModel, "field 'edtCarModel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_carKind, "field 'tvCarKind' and method 'onClick'");
    target.tvCarKind = Utils.castView(view, R.id.tv_carKind, "field 'tvCarKind'", TextView.class);
    viewTvCarKind = view;
    // The debouncing listener drops a repeat tap that arrives before the previous tap has been
    // re-enabled. The activity's onClick therefore sees at most one tap per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tvCarType' and method 'onClick'");
    target.tvCarType = Utils.castView(view, R.id.tv_carType, "field 'tvCarType'", TextView.class);
    viewTvCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_idCard, "field 'edtIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onClick'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    viewLlSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The back arrow is bound for its click only and gets no field in the activity.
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
    GxxCarInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCarID = null;
    target.edtCarBrand = null;
    target.edtCarModel = null;
    target.tvCarKind = null;
    target.tvCarType = null;
    target.edtIdCard = null;
    target.llSave = null;
    target.tvSave = null;

    // Detaching the listeners drops their references to the activity, so the views no longer hold
    // onto it.
    viewTvCarKind.setOnClickListener(null);
    viewTvCarKind = null;
    viewTvCarType.setOnClickListener(null);
    viewTvCarType = null;
    viewLlSave.setOnClickListener(null);
    viewLlSave = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
