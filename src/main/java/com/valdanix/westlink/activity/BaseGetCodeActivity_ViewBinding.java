/*
 * Binds the activity's views. The constructor looks up edt_getCode and tv_getCode in the given
 * root view, fails with a message naming the field if either is missing, stores them in the
 * activity's fields, and routes taps on tv_getCode to the activity's onClick through a debouncing
 * listener. unbind clears those fields and the listener and may run only once.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;

/**
 * Binds the code field and routes the get-code button to onClick; subclasses' bindings extend it.
 */
public class BaseGetCodeActivity_ViewBinding implements Unbinder {
  private BaseGetCodeActivity target;

  private View viewTvGetCode;

  public BaseGetCodeActivity_ViewBinding(BaseGetCodeActivity target) {
    // Without an explicit root the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BaseGetCodeActivity_ViewBinding(final BaseGetCodeActivity target, View source) {
    this.target = target;

    View view;
    target.edtGetCode = Utils.findRequiredViewAsType(source, R.id.edt_getCode, "field 'edtGetCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    // Debouncing drops rapid repeat taps, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaseGetCodeActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtGetCode = null;
    target.tvGetCode = null;

    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
  }
}
