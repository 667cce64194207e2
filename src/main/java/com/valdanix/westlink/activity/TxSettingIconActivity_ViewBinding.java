/*
 * Connects TxSettingIconActivity's fields and click handler to its layout. The constructor looks
 * up each view in the source root and assigns the matching field. It also installs debouncing
 * click listeners on tv_right, iv_user and iv_back, all forwarding to target.onClick. unbind
 * reverses this and may run only once.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;

public class TxSettingIconActivity_ViewBinding implements Unbinder {
  private TxSettingIconActivity target;

  private View tvRightView;
  private View ivUserView;
  private View ivBackView;

  public TxSettingIconActivity_ViewBinding(TxSettingIconActivity target) {
    // With no root given, it searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TxSettingIconActivity_ViewBinding(final TxSettingIconActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A required lookup fails with an error when the id is absent, and the description string
    // names the field or method in that message.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onClick'");
    target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
    ivUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    // iv_back has no field, so its view is kept only to remove its listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TxSettingIconActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching already-null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivUser = null;
    target.recyclerView = null;

    // Detaching the listeners drops their references to the activity along with the stored views.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
