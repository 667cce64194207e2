/*
 * Binds BaseNaviPanelStyleActivity's layout views to its fields and forwards clicks on the
 * tv_tn_close and ll_bottom views to its onClick, with unbind reversing each step. The steps match
 * BaseNaviPanelStyleActivity2_ViewBinding except that llTrafficLight is requested as a
 * RelativeLayout. So any layout used with this activity must give ll_traffic that type.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;
import com.valdanix.westlink.view.TxShowPushView;
import com.tencent.map.navi.car.CarNaviView;

public class BaseNaviPanelStyleActivity_ViewBinding extends BaseNaviCallbackActivity_ViewBinding {
  private BaseNaviPanelStyleActivity target;

  private View tvTnCloseView;
  private View llBottomView;

  public BaseNaviPanelStyleActivity_ViewBinding(BaseNaviPanelStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseNaviPanelStyleActivity_ViewBinding(final BaseNaviPanelStyleActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class; the quoted string only names the field in that error message.
    target.mCarNaviView = Utils.findRequiredViewAsType(source, R.id.car_navi_view, "field 'mCarNaviView'", CarNaviView.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.clWarn = Utils.findRequiredViewAsType(source, R.id.cl_warn, "field 'clWarn'", ConstraintLayout.class);
    target.llTrafficLight = Utils.findRequiredViewAsType(source, R.id.ll_traffic, "field 'llTrafficLight'", RelativeLayout.class);
    target.rlAdver = Utils.findRequiredViewAsType(source, R.id.rl_adver, "field 'rlAdver'", CardView.class);
    target.videoAdver = Utils.findRequiredViewAsType(source, R.id.video_adver, "field 'videoAdver'", TxShowPushView.class);
    target.llNaviSetting = Utils.findRequiredViewAsType(source, R.id.layout_navi_setting, "field 'llNaviSetting'", LinearLayout.class);
    target.rgNavigation = Utils.findRequiredViewAsType(source, R.id.rg_navigation, "field 'rgNavigation'", RadioGroup.class);
    target.rgDayOrNightMode = Utils.findRequiredViewAsType(source, R.id.rg_dayOrNightMode, "field 'rgDayOrNightMode'", RadioGroup.class);

    View view;
    view = Utils.findRequiredView(source, R.id.tv_tn_close, "method 'onClick'");
    tvTnCloseView = view;
    // The activity sees clicks through doClick, not through a plain onClick, so rapid repeat taps
    // are merged before they reach it.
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
    BaseNaviPanelStyleActivity target = this.target;
    // target is set to null before any field is touched, so a repeated unbind fails at once
    // instead of half-clearing.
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

    // Each listener is removed before its view reference is dropped; in the reverse order there
    // would be no view left to detach the listener from.
    tvTnCloseView.setOnClickListener(null);
    tvTnCloseView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;

    super.unbind();
  }
}
