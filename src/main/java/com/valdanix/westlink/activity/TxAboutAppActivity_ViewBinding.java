/*
 * Connects TxAboutAppActivity to its layout. The constructor finds the version TextView and three
 * clickable views in source, stores the TextView in the activity's field, and routes every click
 * to the activity's single onClick, which tells the views apart by id. The one-argument
 * constructor uses the window's decor view as source, so the content view must already be set.
 * unbind reverses the wiring, and a second call throws IllegalStateException.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;

public class TxAboutAppActivity_ViewBinding implements Unbinder {
  private TxAboutAppActivity target;

  private View ivBackView;

  private View llLogView;

  private View llPrivacyView;

  public TxAboutAppActivity_ViewBinding(TxAboutAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TxAboutAppActivity_ViewBinding(final TxAboutAppActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, naming this description, so the layout must contain
    // every id used here.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener filters out rapid repeat taps before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_log, "method 'onClick'");
    llLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'onClick'");
    llPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TxAboutAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the null check above.
    this.target = null;

    target.tvVersion = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llLogView.setOnClickListener(null);
    llLogView = null;
    llPrivacyView.setOnClickListener(null);
    llPrivacyView = null;
  }
}
