/*
 * Binds the route-setting activity's four radio buttons and their row layouts, and sends clicks on
 * the buttons to the activity's onClick. Each button is also kept in a view field of this class so
 * unbind can detach its listener after clearing the activity's fields.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;

public class BaseRouteSettingActivity_ViewBinding implements Unbinder {
  private BaseRouteSettingActivity target;

  /**
   * These four references exist so unbind can remove the click listeners; the constructor sets
   * them and unbind nulls them.
   */
  private View viewZntj;

  private View viewDbyd;

  private View viewBzgs;

  private View viewSsf;

  public BaseRouteSettingActivity_ViewBinding(BaseRouteSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseRouteSettingActivity_ViewBinding(final BaseRouteSettingActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view first and casts it separately, so the same View serves both as the typed
    // field and as the listener holder; a missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.rb_ZNTJ, "field 'rbZNTJ' and method 'onClick'");
    target.rbZNTJ = Utils.castView(view, R.id.rb_ZNTJ, "field 'rbZNTJ'", RadioButton.class);
    viewZntj = view;
    // ButterKnife's debouncing listener drops any click on a debounced view that arrives before
    // clicks are re-enabled on the main thread after the previous one, so a quick double tap runs
    // onClick once and does not toggle a flag twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llZNTJ = Utils.findRequiredViewAsType(source, R.id.ll_ZNTJ, "field 'llZNTJ'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_DBYD, "field 'rbDBYD' and method 'onClick'");
    target.rbDBYD = Utils.castView(view, R.id.rb_DBYD, "field 'rbDBYD'", RadioButton.class);
    viewDbyd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llDBYD = Utils.findRequiredViewAsType(source, R.id.ll_DBYD, "field 'llDBYD'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_BZGS, "field 'rbBZGS' and method 'onClick'");
    target.rbBZGS = Utils.castView(view, R.id.rb_BZGS, "field 'rbBZGS'", RadioButton.class);
    viewBzgs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llBZGS = Utils.findRequiredViewAsType(source, R.id.ll_BZGS, "field 'llBZGS'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_SSF, "field 'rbSSF' and method 'onClick'");
    target.rbSSF = Utils.castView(view, R.id.rb_SSF, "field 'rbSSF'", RadioButton.class);
    viewSsf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llSSF = Utils.findRequiredViewAsType(source, R.id.ll_SSF, "field 'llSSF'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseRouteSettingActivity target = this.target;
    // A second unbind throws, since the target field is the marker that the bindings are live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbZNTJ = null;
    target.llZNTJ = null;
    target.rbDBYD = null;
    target.llDBYD = null;
    target.rbBZGS = null;
    target.llBZGS = null;
    target.rbSSF = null;
    target.llSSF = null;

    // Clearing each listener stops the views from keeping the anonymous listeners, which hold the
    // activity.
    viewZntj.setOnClickListener(null);
    viewZntj = null;
    viewDbyd.setOnClickListener(null);
    viewDbyd = null;
    viewBzgs.setOnClickListener(null);
    viewBzgs = null;
    viewSsf.setOnClickListener(null);
    viewSsf = null;
  }
}
