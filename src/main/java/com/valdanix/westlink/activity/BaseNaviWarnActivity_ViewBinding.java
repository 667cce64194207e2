/*
 * Binds the navigation-warning screen's views into fields of a BaseNaviWarnActivity after the
 * parent binding has filled the panel-style fields, and clears them again on unbind. The
 * constructor looks up each view id in the source view and casts it to the field's type; unbind
 * nulls the same fields and then hands over to the parent. The two calls pair one to one, since
 * this.target is the only record that the binding is still live.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.valdanix.westlink.R;

/**
 * Extends the parent binding so both sets of fields are bound from one source view; the parent's
 * constructor and unbind run around this class's own steps.
 */
public class BaseNaviWarnActivity_ViewBinding extends BaseNaviPanelStyleActivity_ViewBinding {
  /**
   * Held only so unbind can reach the activity; null after unbind marks the bindings as cleared.
   */
  private BaseNaviWarnActivity target;

  public BaseNaviWarnActivity_ViewBinding(BaseNaviWarnActivity target) {
    // Uses the window's decor view as the root to search, so every id below must be in the
    // activity's own view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public BaseNaviWarnActivity_ViewBinding(BaseNaviWarnActivity target, View source) {
    // The parent binds its fields first, so the activity's panel-style views are already set when
    // the warning views are looked up.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the source tree or the view is not of the given
    // class; the quoted field name is only text for that error message. A layout missing any one
    // of these ids stops the whole binding.
    target.ivWarnLeft = Utils.findRequiredViewAsType(source, R.id.iv_warn_left, "field 'ivWarnLeft'", ImageView.class);
    target.ivWarnAhead = Utils.findRequiredViewAsType(source, R.id.iv_warn_ahead, "field 'ivWarnAhead'", ImageView.class);
    target.ivWarnRight = Utils.findRequiredViewAsType(source, R.id.iv_warn_right, "field 'ivWarnRight'", ImageView.class);
    target.tvWarnAheadSmall = Utils.findRequiredViewAsType(source, R.id.tv_warn_ahead_small, "field 'tvWarnAheadSmall'", TextView.class);
    target.tvWarnAheadRightSmall = Utils.findRequiredViewAsType(source, R.id.tv_warn_ahead_right_small, "field 'tvWarnAheadRightSmall'", TextView.class);
    target.tvWarnAheadLeftSmall = Utils.findRequiredViewAsType(source, R.id.tv_warn_ahead_left_small, "field 'tvWarnAheadLeftSmall'", TextView.class);
    target.ivWarnBehindRight = Utils.findRequiredViewAsType(source, R.id.iv_warn_behind_right, "field 'ivWarnBehindRight'", ImageView.class);
    target.ivWarnBehind = Utils.findRequiredViewAsType(source, R.id.iv_warn_behind, "field 'ivWarnBehind'", ImageView.class);
    target.ivWarnBehindLeft = Utils.findRequiredViewAsType(source, R.id.iv_warn_behind_left, "field 'ivWarnBehindLeft'", ImageView.class);
    target.ivWarnNoLane = Utils.findRequiredViewAsType(source, R.id.iv_warn_no_lane, "field 'ivWarnNoLane'", ImageView.class);
    target.ivWarnRightMore = Utils.findRequiredViewAsType(source, R.id.iv_warn_right_more, "field 'ivWarnRightMore'", ImageView.class);
    target.ivWarnCarRetrograde = Utils.findRequiredViewAsType(source, R.id.iv_warn_car_retrograde, "field 'ivWarnCarRetrograde'", ImageView.class);
    target.ivWarnLeftMore = Utils.findRequiredViewAsType(source, R.id.iv_warn_left_more, "field 'ivWarnLeftMore'", ImageView.class);
    target.ivWarnCarMore = Utils.findRequiredViewAsType(source, R.id.iv_warn_car_more, "field 'ivWarnCarMore'", ImageView.class);
    target.flWarnAhead = Utils.findRequiredViewAsType(source, R.id.fl_warn_ahead, "field 'flWarnAhead'", FrameLayout.class);
    target.flWarnLeft = Utils.findRequiredViewAsType(source, R.id.fl_warn_left, "field 'flWarnLeft'", FrameLayout.class);
    target.flWarnRight = Utils.findRequiredViewAsType(source, R.id.fl_warn_right, "field 'flWarnRight'", FrameLayout.class);
    target.flWarnbehindRight = Utils.findRequiredViewAsType(source, R.id.fl_warn_behind_right, "field 'flWarnbehindRight'", FrameLayout.class);
    target.flWarnbehind = Utils.findRequiredViewAsType(source, R.id.fl_warn_behind, "field 'flWarnbehind'", FrameLayout.class);
    target.flWarnbehindLeft = Utils.findRequiredViewAsType(source, R.id.fl_warn_behind_left, "field 'flWarnbehindLeft'", FrameLayout.class);
    // The shadow ids are numbered while the fields are named by direction: 5 goes to right, 1 to
    // ahead, 7 to left, 6 to behind-right and 8 to the behind-left field. A change to one side
    // must keep these pairs aligned with the layout.
    target.ivShadowRight = Utils.findRequiredViewAsType(source, R.id.iv_shadow5, "field 'ivShadowRight'", ImageView.class);
    target.ivShadowAhead = Utils.findRequiredViewAsType(source, R.id.iv_shadow1, "field 'ivShadowAhead'", ImageView.class);
    target.ivShadowLeft = Utils.findRequiredViewAsType(source, R.id.iv_shadow7, "field 'ivShadowLeft'", ImageView.class);
    target.ivShadowBehindRight = Utils.findRequiredViewAsType(source, R.id.iv_shadow6, "field 'ivShadowBehindRight'", ImageView.class);
    target.ivShadowBehindRLeft = Utils.findRequiredViewAsType(source, R.id.iv_shadow8, "field 'ivShadowBehindRLeft'", ImageView.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    target.rlLimit = Utils.findRequiredViewAsType(source, R.id.rl_limit, "field 'rlLimit'", RelativeLayout.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    // The view with this id must be a ConstraintLayout or a subclass of it, or the typed lookup
    // throws.
    target.rLLaneSingleCar = Utils.findRequiredViewAsType(source, R.id.rl_lane_single_car, "field 'rLLaneSingleCar'", ConstraintLayout.class);
    target.ivLaneSingleCar = Utils.findRequiredViewAsType(source, R.id.iv_lane_single_car, "field 'ivLaneSingleCar'", ImageView.class);
    target.ivLane = Utils.findRequiredViewAsType(source, R.id.iv_lane, "field 'ivLane'", ImageView.class);
    target.ivWarnTurn = Utils.findRequiredViewAsType(source, R.id.iv_warn_turn, "field 'ivWarnTurn'", ImageView.class);
    target.llAdvice = Utils.findRequiredViewAsType(source, R.id.ll_advice, "field 'llAdvice'", LinearLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivStraight = Utils.findRequiredViewAsType(source, R.id.iv_straight, "field 'ivStraight'", ImageView.class);
    target.tvStraight = Utils.findRequiredViewAsType(source, R.id.tv_straight, "field 'tvStraight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvAdvice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tvAdvice'", TextView.class);
    target.ivAdver = Utils.findRequiredViewAsType(source, R.id.iv_adver, "field 'ivAdver'", ImageView.class);
    target.tvAdver = Utils.findRequiredViewAsType(source, R.id.tv_adver, "field 'tvAdver'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the activity's views can still
    // be reached below while a second call already sees null and throws.
    BaseNaviWarnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be freed with the window, and any later use of a
    // field shows up as a null reference rather than a stale view.
    target.ivWarnLeft = null;
    target.ivWarnAhead = null;
    target.ivWarnRight = null;
    target.tvWarnAheadSmall = null;
    target.tvWarnAheadRightSmall = null;
    target.tvWarnAheadLeftSmall = null;
    target.ivWarnBehindRight = null;
    target.ivWarnBehind = null;
    target.ivWarnBehindLeft = null;
    target.ivWarnNoLane = null;
    target.ivWarnRightMore = null;
    target.ivWarnCarRetrograde = null;
    target.ivWarnLeftMore = null;
    target.ivWarnCarMore = null;
    target.flWarnAhead = null;
    target.flWarnLeft = null;
    target.flWarnRight = null;
    target.flWarnbehindRight = null;
    target.flWarnbehind = null;
    target.flWarnbehindLeft = null;
    target.ivShadowRight = null;
    target.ivShadowAhead = null;
    target.ivShadowLeft = null;
    target.ivShadowBehindRight = null;
    target.ivShadowBehindRLeft = null;
    target.tvWarn = null;
    target.rlLimit = null;
    target.tvLimit = null;
    target.ivWeather = null;
    target.rLLaneSingleCar = null;
    target.ivLaneSingleCar = null;
    target.ivLane = null;
    target.ivWarnTurn = null;
    target.llAdvice = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.ivStraight = null;
    target.tvStraight = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvAdvice = null;
    target.ivAdver = null;
    target.tvAdver = null;

    // Runs last so the parent clears its own fields after this class has cleared its own, the
    // reverse of the constructor's order.
    super.unbind();
  }
}
