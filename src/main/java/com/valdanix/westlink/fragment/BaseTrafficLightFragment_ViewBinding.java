/*
 * Extends the message-view binding: the super constructor binds the four inherited views first,
 * then this one looks up the eleven traffic-light and speed views by id, each required and
 * type-checked. unbind clears these fields and then calls super.unbind, which clears the inherited
 * ones.
 */
package com.valdanix.westlink.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valdanix.westlink.R;

public class BaseTrafficLightFragment_ViewBinding extends BaseShowMsgTextFragment_ViewBinding {
  /**
   * Kept apart from the parent's private target so this class can check and clear its own binding.
   */
  private BaseTrafficLightFragment target;

  public BaseTrafficLightFragment_ViewBinding(BaseTrafficLightFragment target, View source) {
    super(target, source);

    this.target = target;

    target.llTrafficLight = Utils.findRequiredViewAsType(source, R.id.ll_traffic_light, "field 'llTrafficLight'", LinearLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivStraight = Utils.findRequiredViewAsType(source, R.id.iv_straight, "field 'ivStraight'", ImageView.class);
    target.tvStraight = Utils.findRequiredViewAsType(source, R.id.tv_straight, "field 'tvStraight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlGreenTime = Utils.findRequiredViewAsType(source, R.id.rl_warm_green_time, "field 'rlGreenTime'", LinearLayout.class);
    target.ivGreenTimeTen = Utils.findRequiredViewAsType(source, R.id.iv_warm_green_time_ten, "field 'ivGreenTimeTen'", ImageView.class);
    target.ivGreenTimeBit = Utils.findRequiredViewAsType(source, R.id.iv_warm_green_time_bit, "field 'ivGreenTimeBit'", ImageView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseTrafficLightFragment target = this.target;
    // A second unbind throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTrafficLight = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.ivStraight = null;
    target.tvStraight = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlGreenTime = null;
    target.ivGreenTimeTen = null;
    target.ivGreenTimeBit = null;
    target.tvSpeed = null;

    // Called last, so the parent's cleared-binding check runs only after this level is cleared;
    // the parent then nulls clRoot, ivImgWebMsg, showPushView and tvWarn.
    super.unbind();
  }
}
