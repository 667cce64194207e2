/*
 * Fills BaseNaviPanelStyleActivity2's view fields from its layout and sends clicks on two views to
 * its onClick, then undoes both on unbind. The parent binding runs first, then this class looks up
 * each id in the same root view. unbind clears this class's work before calling the parent's. Each
 * instance must be built before it is unbound, and it can be unbound only once.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;
import com.valdanix.westlink.view.TxShowPushView;
import com.tencent.map.navi.car.CarNaviView;

public class BaseNaviPanelStyleActivity2_ViewBinding extends BaseNaviCallbackActivity_ViewBinding {
  private BaseNaviPanelStyleActivity2 target;

  /**
   * Kept only so unbind can detach the listener; the anonymous listener captures target, so a
   * listener left attached would keep the activity reachable from the view.
   */
  private View tvTnCloseView;
  private View llBottomView;

  public BaseNaviPanelStyleActivity2_ViewBinding(BaseNaviPanelStyleActivity2 target) {
    // Searches the window's decor view, so an id anywhere in the window is found; the content view
    // must already be set, or the first missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  public BaseNaviPanelStyleActivity2_ViewBinding(final BaseNaviPanelStyleActivity2 target, View source) {
    // The parent binds its inherited fields first, and a failed parent lookup aborts before this
    // class touches the target.
    super(target, source);

    this.target = target;

    target.mCarNaviView = Utils.findRequiredViewAsType(source, R.id.car_navi_view, "field 'mCarNaviView'", CarNaviView.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.clWarn = Utils.findRequiredViewAsType(source, R.id.cl_warn, "field 'clWarn'", ConstraintLayout.class);
    target.llTrafficLight = Utils.findRequiredViewAsType(source, R.id.ll_traffic, "field 'llTrafficLight'", LinearLayout.class);
    target.rlAdver = Utils.findRequiredViewAsType(source, R.id.rl_adver, "field 'rlAdver'", CardView.class);
    target.videoAdver = Utils.findRequiredViewAsType(source, R.id.video_adver, "field 'videoAdver'", TxShowPushView.class);
    target.llNaviSetting = Utils.findRequiredViewAsType(source, R.id.layout_navi_setting, "field 'llNaviSetting'", LinearLayout.class);
    target.rgNavigation = Utils.findRequiredViewAsType(source, R.id.rg_navigation, "field 'rgNavigation'", RadioGroup.class);
    target.rgDayOrNightMode = Utils.findRequiredViewAsType(source, R.id.rg_dayOrNightMode, "field 'rgDayOrNightMode'", RadioGroup.class);

    View view;
    view = Utils.findRequiredView(source, R.id.tv_tn_close, "method 'onClick'");
    tvTnCloseView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable post has run on
    // the main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onClick'");
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BaseNaviPanelStyleActivity2 target = this.target;
    // A second call fails here before anything is cleared, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarNaviView = null;
    target.clRoot = null;
    target.clWarn = null;
    target.llTrafficLight = null;
    target.rlAdver = null;
    target.videoAdver = null;
    target.llNaviSetting = null;
    target.rgNavigation = null;
    target.rgDayOrNightMode = null;

    tvTnCloseView.setOnClickListener(null);
    tvTnCloseView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;

    super.unbind();
  }
}
