/*
 * Binds the agreement screen's title view into the activity and sends taps on the back arrow to
 * the activity's onClick. The back view is kept only so unbind can detach its listener. unbind
 * clears the title field and throws when the bindings are already cleared.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;

public class LocalAgreementActivity_ViewBinding implements Unbinder {
  private LocalAgreementActivity target;

  private View viewIvBack;

  public LocalAgreementActivity_ViewBinding(LocalAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalAgreementActivity_ViewBinding(final LocalAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back arrow has no activity field and is bound for its click alone. A missing view fails
    // the lookup.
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
    LocalAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
