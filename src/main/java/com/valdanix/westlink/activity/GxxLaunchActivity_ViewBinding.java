/*
 * Looks up the launch screen's logo and name views by id and stores them in the activity, with no
 * click handling. unbind sets both fields to null and throws if it is called a second time.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;

public class GxxLaunchActivity_ViewBinding implements Unbinder {
  private GxxLaunchActivity target;

  public GxxLaunchActivity_ViewBinding(GxxLaunchActivity target) {
    // Uses the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public GxxLaunchActivity_ViewBinding(GxxLaunchActivity target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    GxxLaunchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
  }
}
