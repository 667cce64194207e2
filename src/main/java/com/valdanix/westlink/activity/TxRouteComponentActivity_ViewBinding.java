/*
 * Wires the route component screen's views to fields of TxRouteComponentActivity and sends their
 * clicks to its onClick. The constructor looks each id up under a source view, sets the activity's
 * fields, and keeps a raw View reference for every clickable view so its listener can be removed
 * later. unbind reverses this in one pass: it clears the target's fields, detaches every listener,
 * then lets the base binding release its own views. A binding can be unbound once; the stored
 * target also serves as the flag that a second call has nothing left to clear.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;

/**
 * Extends the route settings binding (BaseMapViewActivity binds nothing itself), so the preference
 * rows are bound first; every click here goes to the overridden onClick.
 */
public class TxRouteComponentActivity_ViewBinding extends BaseRouteSettingActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private TxRouteComponentActivity target;

  /**
   * The View fields below hold each clickable view, typed or not, only so unbind can detach its
   * listener.
   */
  private View tvRecommendView;

  private View tvSureLocationView;

  private View exchangeBtnView;

  private View iconFromView;

  private View iconToView;

  private View iconPass1View;

  private View iconPass2View;

  private View iconPass3View;

  private View searchFromView;

  private View searchToView;

  private View searchPass3View;

  private View searchPass1View;

  private View searchPass2View;

  private View simulateView;

  private View trafficView;

  private View startNavigationView;

  private View route1View;

  private View route2View;

  private View route3View;

  private View tvCloseView;

  private View tvTnCloseView;

  private View ivBackView;

  public TxRouteComponentActivity_ViewBinding(TxRouteComponentActivity target) {
    // Searches under the window's decor view, so the activity must already have its content view
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root the ids are searched under; passing another view binds against that subtree
   * instead of the whole window.
   */
  public TxRouteComponentActivity_ViewBinding(final TxRouteComponentActivity target, View source) {
    // The base binding runs first against the same source, so the route setting fields exist
    // before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails at once, with the quoted text naming the field, when the id is missing
    // from the layout or the view has another type.
    target.layoutRouteSetting = Utils.findRequiredViewAsType(source, R.id.layout_route_setting, "field 'layoutRouteSetting'", LinearLayout.class);
    target.llNaviSetting = Utils.findRequiredViewAsType(source, R.id.layout_navi_setting, "field 'llNaviSetting'", LinearLayout.class);
    target.rgDayOrNightMode = Utils.findRequiredViewAsType(source, R.id.rg_dayOrNightMode, "field 'rgDayOrNightMode'", RadioGroup.class);
    target.rgNavigation = Utils.findRequiredViewAsType(source, R.id.rg_navigation, "field 'rgNavigation'", RadioGroup.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // kept raw for unbind.
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onClick'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    tvRecommendView = view;
    // The debouncing listener drops a tap that follows the previous one before it has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_location, "field 'tvSureLocation' and method 'onClick'");
    target.tvSureLocation = Utils.castView(view, R.id.tv_sure_location, "field 'tvSureLocation'", TextView.class);
    tvSureLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views bind only the click method and no field, so the activity cannot reach
    // them through this binding; they all share one handler that receives the clicked view.
    view = Utils.findRequiredView(source, R.id.exchange_btn, "method 'onClick'");
    exchangeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_from, "method 'onClick'");
    iconFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_to, "method 'onClick'");
    iconToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_pass1, "method 'onClick'");
    iconPass1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_pass2, "method 'onClick'");
    iconPass2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_pass3, "method 'onClick'");
    iconPass3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_from, "method 'onClick'");
    searchFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_to, "method 'onClick'");
    searchToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_pass3, "method 'onClick'");
    searchPass3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_pass1, "method 'onClick'");
    searchPass1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_pass2, "method 'onClick'");
    searchPass2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.simulate, "method 'onClick'");
    simulateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.traffic, "method 'onClick'");
    trafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_navigation, "method 'onClick'");
    startNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // route1 to route3 follow the same pattern; adding another clickable id needs a new View
    // field, a block here and a matching pair in unbind.
    view = Utils.findRequiredView(source, R.id.route1, "method 'onClick'");
    route1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.route2, "method 'onClick'");
    route2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.route3, "method 'onClick'");
    route3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tn_close, "method 'onClick'");
    tvTnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // BaseMapViewActivity.onClick handles it.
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
    TxRouteComponentActivity target = this.target;
    // Calling unbind twice throws, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before any clearing, so an exception part way through still leaves the
    // binding marked as cleared.
    this.target = null;

    // Fields are nulled so the activity no longer holds views of the old layout after unbinding.
    target.layoutRouteSetting = null;
    target.llNaviSetting = null;
    target.rgDayOrNightMode = null;
    target.rgNavigation = null;
    target.tvRecommend = null;
    target.tvSureLocation = null;

    // Listeners are removed because each one captures the target activity; a view that outlived it
    // would otherwise keep the activity reachable.
    tvRecommendView.setOnClickListener(null);
    tvRecommendView = null;
    tvSureLocationView.setOnClickListener(null);
    tvSureLocationView = null;
    exchangeBtnView.setOnClickListener(null);
    exchangeBtnView = null;
    iconFromView.setOnClickListener(null);
    iconFromView = null;
    iconToView.setOnClickListener(null);
    iconToView = null;
    iconPass1View.setOnClickListener(null);
    iconPass1View = null;
    iconPass2View.setOnClickListener(null);
    iconPass2View = null;
    iconPass3View.setOnClickListener(null);
    iconPass3View = null;
    searchFromView.setOnClickListener(null);
    searchFromView = null;
    searchToView.setOnClickListener(null);
    searchToView = null;
    searchPass3View.setOnClickListener(null);
    searchPass3View = null;
    searchPass1View.setOnClickListener(null);
    searchPass1View = null;
    searchPass2View.setOnClickListener(null);
    searchPass2View = null;
    simulateView.setOnClickListener(null);
    simulateView = null;
    trafficView.setOnClickListener(null);
    trafficView = null;
    startNavigationView.setOnClickListener(null);
    startNavigationView = null;
    route1View.setOnClickListener(null);
    route1View = null;
    route2View.setOnClickListener(null);
    route2View = null;
    route3View.setOnClickListener(null);
    route3View = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvTnCloseView.setOnClickListener(null);
    tvTnCloseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base unbind comes last, after this class has released its own fields and listeners, the
    // reverse of the constructor's order.
    super.unbind();
  }
}
