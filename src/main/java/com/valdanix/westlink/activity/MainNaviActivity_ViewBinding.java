/*
 * Connects MainNaviActivity's view fields and its single onClick handler to the views of an
 * inflated layout, and undoes that again in unbind. The constructor looks up each id under source,
 * casts the view to the field's type and stores it on the target. Ten clickable views also get a
 * debouncing listener that forwards to target.onClick, and those views are kept here so unbind can
 * detach them. The binding needs the layout to be set already, and unbind may run only once; a
 * second call throws.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;

public class MainNaviActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private MainNaviActivity target;

    /**
     * Each of these holds a view that has a click listener, so unbind can remove that listener;
     * views that are only bound to a field are not kept here.
     */
    private View rlLocationDetailView;
    private View layoutMapShowView;
    private View rbRoadConditionView;
    private View rbMyCollectionView;
    private View llCoverageView;
    private View tvCloseView;
    private View rlNaviView;
    private View tvRouteView;
    private View ivRouteView;
    private View tvClose2View;

    public MainNaviActivity_ViewBinding(MainNaviActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity content;
        // this is only valid once setContentView has run, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public MainNaviActivity_ViewBinding(final MainNaviActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted description if the id is absent under
        // source or the view is not of the given class, so a layout change fails here rather than
        // as a later null.
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        // Views that are both a field and a click target are found once as a plain View and then
        // cast for the field; the uncast reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.rl_location_detail, "field 'rlLocationDetail' and method 'onClick'");
        target.rlLocationDetail = Utils.castView(view, R.id.rl_location_detail, "field 'rlLocationDetail'", RelativeLayout.class);
        rlLocationDetailView = view;
        // The debouncing listener ignores further clicks until the main thread has processed the
        // one just handled, so a double tap calls onClick once; the clicked view is passed on so
        // onClick can tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_map_show, "field 'layoutMapShow' and method 'onClick'");
        target.layoutMapShow = Utils.castView(view, R.id.layout_map_show, "field 'layoutMapShow'", LinearLayout.class);
        layoutMapShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_road_condition, "field 'rbRoadCondition' and method 'onClick'");
        target.rbRoadCondition = Utils.castView(view, R.id.rb_road_condition, "field 'rbRoadCondition'", RadioButton.class);
        rbRoadConditionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_my_collection, "field 'rbMyCollection' and method 'onClick'");
        target.rbMyCollection = Utils.castView(view, R.id.rb_my_collection, "field 'rbMyCollection'", RadioButton.class);
        rbMyCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coverage, "field 'llCoverage' and method 'onClick'");
        target.llCoverage = Utils.castView(view, R.id.ll_coverage, "field 'llCoverage'", LinearLayout.class);
        llCoverageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cbLocationDetailsMyCollection = Utils.findRequiredViewAsType(source, R.id.cb_location_details_my_collection, "field 'cbLocationDetailsMyCollection'", CheckBox.class);
        target.cbGate = Utils.findRequiredViewAsType(source, R.id.cb_gate, "field 'cbGate'", CheckBox.class);
        target.tvLocationType = Utils.findRequiredViewAsType(source, R.id.tv_location_type, "field 'tvLocationType'", TextView.class);
        target.rvGate = Utils.findRequiredViewAsType(source, R.id.rv_gate, "field 'rvGate'", RecyclerView.class);
        // The description names only the method: tv_close, rl_navi, tv_route, iv_route and
        // tv_close2 have no field on the target and are held here just so their listeners can be
        // removed.
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
        tvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_navi, "method 'onClick'");
        rlNaviView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_route, "method 'onClick'");
        tvRouteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_route, "method 'onClick'");
        ivRouteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close2, "method 'onClick'");
        tvClose2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local first so the activity's fields can still be cleared after this.target
        // is reset.
        MainNaviActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields releases the views even if the activity instance stays
        // alive.
        target.llTab = null;
        target.rlLocationDetail = null;
        target.tvName = null;
        target.tvDistance = null;
        target.layoutMapShow = null;
        target.rbRoadCondition = null;
        target.rbMyCollection = null;
        target.llCoverage = null;
        target.cbLocationDetailsMyCollection = null;
        target.cbGate = null;
        target.tvLocationType = null;
        target.rvGate = null;

        // Removing the listeners breaks the link from each view back to the activity through its
        // anonymous listener; these fields are non-null here because a constructed binding has set
        // every one.
        rlLocationDetailView.setOnClickListener(null);
        rlLocationDetailView = null;
        layoutMapShowView.setOnClickListener(null);
        layoutMapShowView = null;
        rbRoadConditionView.setOnClickListener(null);
        rbRoadConditionView = null;
        rbMyCollectionView.setOnClickListener(null);
        rbMyCollectionView = null;
        llCoverageView.setOnClickListener(null);
        llCoverageView = null;
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
        rlNaviView.setOnClickListener(null);
        rlNaviView = null;
        tvRouteView.setOnClickListener(null);
        tvRouteView = null;
        ivRouteView.setOnClickListener(null);
        ivRouteView = null;
        tvClose2View.setOnClickListener(null);
        tvClose2View = null;
    }
}
