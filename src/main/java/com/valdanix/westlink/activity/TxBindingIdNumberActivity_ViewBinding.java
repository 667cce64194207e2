/*
 * Connects TxBindingIdNumberActivity to its layout. The constructor finds the ID EditText and
 * stores it in the activity, then routes back and save taps to the activity's onClick. The
 * one-argument constructor searches the window's decor view, so the content view must be set
 * first. unbind detaches the listeners and clears the references, and a second call throws
 * IllegalStateException.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;

public class TxBindingIdNumberActivity_ViewBinding implements Unbinder {
  private TxBindingIdNumberActivity target;

  private View ivBackView;

  private View tvSaveView;

  public TxBindingIdNumberActivity_ViewBinding(TxBindingIdNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TxBindingIdNumberActivity_ViewBinding(final TxBindingIdNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws with this description, so the layout must define every id used here.
    target.edtIDNumber = Utils.findRequiredViewAsType(source, R.id.edt_IDNumber, "field 'edtIDNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener filters out rapid repeat taps before it calls onClick.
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
    TxBindingIdNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtIDNumber = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
