/*
 * Butter Knife binding for the four message views. The constructor looks each one up by id with a
 * required, type-checked lookup that fails on an absent or mistyped view, and unbind nulls them.
 * The traffic-light binding extends this class and calls its constructor and unbind.
 */
package com.valdanix.westlink.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;
import com.valdanix.westlink.view.ShowPushView;

public class BaseShowMsgTextFragment_ViewBinding implements Unbinder {
  private BaseShowMsgTextFragment target;

  public BaseShowMsgTextFragment_ViewBinding(BaseShowMsgTextFragment target, View source) {
    this.target = target;

    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.ivImgWebMsg = Utils.findRequiredViewAsType(source, R.id.iv_imgWebMsg, "field 'ivImgWebMsg'", ImageView.class);
    target.showPushView = Utils.findRequiredViewAsType(source, R.id.showPushView, "field 'showPushView'", ShowPushView.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseShowMsgTextFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.ivImgWebMsg = null;
    target.showPushView = null;
    target.tvWarn = null;
  }
}
