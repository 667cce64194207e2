/*
 * Extends the base get-code binding. The super constructor runs first and binds the base
 * activity's views; this constructor then binds edtPhone and sends back and save taps to the
 * activity's onClick. unbind clears this class's views and listeners first, then calls
 * super.unbind to release the base bindings. A second call throws IllegalStateException.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;

public class TxBindingPhoneActivity_ViewBinding extends BaseGetCodeActivity_ViewBinding {
  private TxBindingPhoneActivity target;

  private View ivBackView;

  private View tvSaveView;

  public TxBindingPhoneActivity_ViewBinding(TxBindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TxBindingPhoneActivity_ViewBinding(final TxBindingPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Both listeners reach the activity's overriding onClick, which calls the base onClick before
    // handling its own ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TxBindingPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    // The base bindings are released last, after this class has dropped its own target.
    super.unbind();
  }
}
