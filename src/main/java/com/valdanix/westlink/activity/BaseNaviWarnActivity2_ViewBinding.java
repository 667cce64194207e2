/*
 * Extends the panel binding to fill BaseNaviWarnActivity2's warn, shadow, lane, limit, weather,
 * advice and adver view fields by id. The parent constructor runs first and sets up the panel
 * views and click handlers, then this class looks up its own ids in the same root. unbind sets
 * this class's fields to null and then calls the parent, which removes the listeners. No listeners
 * are set in this class, so its own unbind step only clears references.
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
 * super(target, source) takes a BaseNaviPanelStyleActivity2, so BaseNaviWarnActivity2 must be a
 * subtype of it for this class to compile.
 */
public class BaseNaviWarnActivity2_ViewBinding extends BaseNaviPanelStyleActivity2_ViewBinding {
  /**
   * Hides the parent's private target; each layer keeps and clears its own copy, so on unbind both
   * this check and the parent's check run.
   */
  private BaseNaviWarnActivity2 target;

  public BaseNaviWarnActivity2_ViewBinding(BaseNaviWarnActivity2 target) {
    // Looks up ids across the whole window through the decor view; the content view must already
    // be set, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public BaseNaviWarnActivity2_ViewBinding(BaseNaviWarnActivity2 target, View source) {
    // Parent lookups and listener setup finish before any field below is assigned.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing from source or the view found
    // is not the given class. That stops construction part way, and the fields bound before it
    // stay set.
    target.ivWarnLeft = Utils.findRequiredViewAsType(source, R.id.iv_warn_left, "field 'ivWarnLeft'", ImageView.class);
    target.ivWarnAhead = Utils.findRequiredViewAsType(source, R.id.iv_warn_ahead, "field 'ivWarnAhead'", ImageView.class);
    target.ivWarnRight = Utils.findRequiredViewAsType(source, R.id.iv_warn_right, "field 'ivWarnRight'", ImageView.class);
    target.ivWarnBehindLeft = Utils.findRequiredViewAsType(source, R.id.iv_warn_behind_left, "field 'ivWarnBehindLeft'", ImageView.class);
    target.tvWarnAheadSmall = Utils.findRequiredViewAsType(source, R.id.tv_warn_ahead_small, "field 'tvWarnAheadSmall'", TextView.class);
    target.tvWarnAheadRightSmall = Utils.findRequiredViewAsType(source, R.id.tv_warn_ahead_right_small, "field 'tvWarnAheadRightSmall'", TextView.class);
    target.tvWarnAheadLeftSmall = Utils.findRequiredViewAsType(source, R.id.tv_warn_ahead_left_small, "field 'tvWarnAheadLeftSmall'", TextView.class);
    target.ivWarnBehindRight = Utils.findRequiredViewAsType(source, R.id.iv_warn_behind_right, "field 'ivWarnBehindRight'", ImageView.class);
    target.ivWarnBehind = Utils.findRequiredViewAsType(source, R.id.iv_warn_behind, "field 'ivWarnBehind'", ImageView.class);
    target.ivWarnNoLane = Utils.findRequiredViewAsType(source, R.id.iv_warn_no_lane, "field 'ivWarnNoLane'", ImageView.class);
    target.ivWarnRightMore = Utils.findRequiredViewAsType(source, R.id.iv_warn_right_more, "field 'ivWarnRightMore'", ImageView.class);
    target.ivWarnLeftMore = Utils.findRequiredViewAsType(source, R.id.iv_warn_left_more, "field 'ivWarnLeftMore'", ImageView.class);
    target.ivWarnCarMore = Utils.findRequiredViewAsType(source, R.id.iv_warn_car_more, "field 'ivWarnCarMore'", ImageView.class);
    // The fl_warn_* ids are checked as FrameLayout and the iv_warn_* ids as ImageView; a type
    // change in the layout must be matched in the class argument here.
    target.flWarnAhead = Utils.findRequiredViewAsType(source, R.id.fl_warn_ahead, "field 'flWarnAhead'", FrameLayout.class);
    target.flWarnLeft = Utils.findRequiredViewAsType(source, R.id.fl_warn_left, "field 'flWarnLeft'", FrameLayout.class);
    target.flWarnRight = Utils.findRequiredViewAsType(source, R.id.fl_warn_right, "field 'flWarnRight'", FrameLayout.class);
    target.flWarnbehindRight = Utils.findRequiredViewAsType(source, R.id.fl_warn_behind_right, "field 'flWarnbehindRight'", FrameLayout.class);
    target.flWarnbehind = Utils.findRequiredViewAsType(source, R.id.fl_warn_behind, "field 'flWarnbehind'", FrameLayout.class);
    target.flWarnbehindLeft = Utils.findRequiredViewAsType(source, R.id.fl_warn_behind_left, "field 'flWarnbehindLeft'", FrameLayout.class);
    // The shadow fields map to numbered ids out of sequence, for example ivShadowRight to
    // iv_shadow5 and ivShadowAhead to iv_shadow1. The field-to-id pairing exists only in these
    // lines, so rename both sides together.
    target.ivShadowRight = Utils.findRequiredViewAsType(source, R.id.iv_shadow5, "field 'ivShadowRight'", ImageView.class);
    target.ivShadowAhead = Utils.findRequiredViewAsType(source, R.id.iv_shadow1, "field 'ivShadowAhead'", ImageView.class);
    target.ivShadowLeft = Utils.findRequiredViewAsType(source, R.id.iv_shadow7, "field 'ivShadowLeft'", ImageView.class);
    target.ivShadowBehindRight = Utils.findRequiredViewAsType(source, R.id.iv_shadow6, "field 'ivShadowBehindRight'", ImageView.class);
    target.ivShadowBehind = Utils.findRequiredViewAsType(source, R.id.iv_shadow2, "field 'ivShadowBehind'", ImageView.class);
    target.ivShadowBehindRLeft = Utils.findRequiredViewAsType(source, R.id.iv_shadow8, "field 'ivShadowBehindRLeft'", ImageView.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    target.rlLimit = Utils.findRequiredViewAsType(source, R.id.rl_limit, "field 'rlLimit'", RelativeLayout.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    // rLLaneSingleCar is checked as a ConstraintLayout despite its rl prefix; the class argument
    // decides the check, not the name.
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
    BaseNaviWarnActivity2 target = this.target;
    // A repeated unbind fails here before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only this class's fields are cleared here; the panel fields and the click listeners are left
    // to super.unbind.
    target.ivWarnLeft = null;
    target.ivWarnAhead = null;
    target.ivWarnRight = null;
    target.ivWarnBehindLeft = null;
    target.tvWarnAheadSmall = null;
    target.tvWarnAheadRightSmall = null;
    target.tvWarnAheadLeftSmall = null;
    target.ivWarnBehindRight = null;
    target.ivWarnBehind = null;
    target.ivWarnNoLane = null;
    target.ivWarnRightMore = null;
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
    target.ivShadowBehind = null;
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

    // Runs last, so the parent's own target check and listener removal follow; if this layer's
    // check threw, the parent stays bound.
    super.unbind();
  }
}
