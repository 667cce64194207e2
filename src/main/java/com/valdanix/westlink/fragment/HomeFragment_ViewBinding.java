/*
 * Binds the home screen's views after the base traffic-light binding has run. The constructor
 * looks up thirteen required views by id into the fragment's fields and puts a debounced click
 * listener on the traffic light container that calls the fragment's onClick. unbind reverses this:
 * it clears those fields, removes the listener, then lets the base binding release its own views.
 * A binding can be unbound once; a second call throws.
 */
package com.valdanix.westlink.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdanix.westlink.R;

public class HomeFragment_ViewBinding extends BaseTrafficLightFragment_ViewBinding {
    private HomeFragment target;

    private View trafficLightView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        // Lets the base binding bind its views first; this class then binds only the ones the home
        // screen adds.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from the inflated layout or the view has another
        // type, so a layout that drops one of these ids fails here rather than later with a null
        // field.
        target.ivWarnLeft = Utils.findRequiredViewAsType(source, R.id.iv_warn_left, "field 'ivWarnLeft'", ImageView.class);
        target.ivWarnAhead = Utils.findRequiredViewAsType(source, R.id.iv_warn_ahead, "field 'ivWarnAhead'", ImageView.class);
        target.ivWarnRight = Utils.findRequiredViewAsType(source, R.id.iv_warn_right, "field 'ivWarnRight'", ImageView.class);
        target.ivWarnBehindRight = Utils.findRequiredViewAsType(source, R.id.iv_warn_behind_right, "field 'ivWarnBehindRight'", ImageView.class);
        target.ivWarnBehind = Utils.findRequiredViewAsType(source, R.id.iv_warn_behind, "field 'ivWarnBehind'", ImageView.class);
        target.ivWarnBehindLeft = Utils.findRequiredViewAsType(source, R.id.iv_warn_behind_left, "field 'ivWarnBehindLeft'", ImageView.class);
        target.rlLaneSingleCar = Utils.findRequiredViewAsType(source, R.id.rl_lane_single_car, "field 'rlLaneSingleCar'", RelativeLayout.class);
        target.ivLaneSingleCar = Utils.findRequiredViewAsType(source, R.id.iv_lane_single_car, "field 'ivLaneSingleCar'", ImageView.class);
        target.ivSingleAperture = Utils.findRequiredViewAsType(source, R.id.iv_lane_single_aperture, "field 'ivSingleAperture'", ImageView.class);
        target.ivLane = Utils.findRequiredViewAsType(source, R.id.iv_lane, "field 'ivLane'", ImageView.class);
        target.ivCarLine = Utils.findRequiredViewAsType(source, R.id.iv_car_line, "field 'ivCarLine'", ImageView.class);
        target.ivBackNumTen = Utils.findRequiredViewAsType(source, R.id.iv_back_num_ten, "field 'ivBackNumTen'", ImageView.class);
        target.ivBackNum = Utils.findRequiredViewAsType(source, R.id.iv_back_num, "field 'ivBackNum'", ImageView.class);
        // Kept in a field rather than on the fragment because unbind needs it to remove the click
        // listener.
        trafficLightView = Utils.findRequiredView(source, R.id.ll_traffic_light, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so rapid taps reach onClick once.
        trafficLightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Reading and then clearing the target first makes a second unbind throw instead of
        // touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivWarnLeft = null;
        target.ivWarnAhead = null;
        target.ivWarnRight = null;
        target.ivWarnBehindRight = null;
        target.ivWarnBehind = null;
        target.ivWarnBehindLeft = null;
        target.rlLaneSingleCar = null;
        target.ivLaneSingleCar = null;
        target.ivSingleAperture = null;
        target.ivLane = null;
        target.ivCarLine = null;
        target.ivBackNumTen = null;
        target.ivBackNum = null;

        // Removing the listener drops the view's reference to the anonymous class, which holds the
        // fragment.
        trafficLightView.setOnClickListener(null);
        trafficLightView = null;

        // The base binding is released last, the reverse of the constructor, where it was bound
        // first.
        super.unbind();
    }
}
