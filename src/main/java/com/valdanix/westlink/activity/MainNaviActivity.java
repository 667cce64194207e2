/*
 * Shows a detail card for a place tapped on the map, together with the map's layer controls. A
 * location_detail event resets the card to the place's name and asks LocationDetailsViewModel for
 * details. The answer comes back through LiveData to showPlace, which fills in the distance, type,
 * favourite state and gates from the first result. The favourite box and gate taps act on that
 * found place. The layer buttons flip preferences held in TheApp.PF and apply them to the map
 * fragment's map.
 */
package com.valdanix.westlink.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.adapter.GateAdapter;
import com.valdanix.westlink.bean.AimingBean;
import com.valdanix.westlink.bean.EventBean;
import com.valdanix.westlink.bean.TxSearchResultBean;
import com.valdanix.westlink.bean.TxSearchlistBean;
import com.valdanix.westlink.fragment.BaseMapViewFragment;
import com.valdanix.westlink.mvp.LocationHelp;
import com.valdanix.westlink.mvp.dbutils.MyCollectionUtils;
import com.valdanix.westlink.tools.IntentUtil;
import com.valdanix.westlink.viewmodel.LocationDetailsViewModel;

import java.text.DecimalFormat;

/**
 * The main screen the splash opens: the map with the place detail card and the layers panel.
 */
public class MainNaviActivity extends BaseWebSocketActivity implements GateAdapter.OnItemClick {

    /**
     * llTab is the tab bar that the detail card replaces; llCoverage is the layers panel opened
     * from layout_map_show.
     */
    LinearLayout llTab;
    RelativeLayout rlLocationDetail;
    TextView tvName;
    TextView tvDistance;
    LinearLayout layoutMapShow;
    RadioButton rbRoadCondition;
    RadioButton rbMyCollection;
    LinearLayout llCoverage;
    CheckBox cbLocationDetailsMyCollection;
    CheckBox cbGate;
    TextView tvLocationType;
    RecyclerView rvGate;

    /**
     * Names of the place types of the search results: 1 and 3 bus, 2 subway, others a plain place.
     */
    private static final String[] LOCATION_TYPES = {"地点", "公交站", "地铁站", "公交线路"};

    /**
     * Its LiveData is observed with this activity as owner, so results arrive only while the
     * screen is active.
     */
    private LocationDetailsViewModel viewModel;
    /**
     * Lists the found place's gates in a three-column grid; a tap comes back to
     * onItemClickListener.
     */
    private GateAdapter gateAdapter;
    /**
     * 点击的地点, from the last "location_detail" event.
     */
    private AimingBean aimingBean;
    /**
     * What the search found for the tapped place; null until it answers.
     */
    private TxSearchlistBean place;

    @Override
    protected void onInit() {
        super.onInit();
        setContentView(R.layout.activity_main_navi);
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();
        // Both layer buttons start from the stored preferences, which onClick later flips.
        rbRoadCondition.setChecked(TheApp.PF.getIsRoadCondition());
        rbMyCollection.setChecked(TheApp.PF.getIsMyCollection());
        findViewById(R.id.tv_search).setOnClickListener(this::onClick);
        findViewById(R.id.tv_my_collection).setOnClickListener(this::onClick);
        findViewById(R.id.tv_home).setOnClickListener(this::onClick);

        gateAdapter = new GateAdapter(this, this);
        rvGate.setLayoutManager(new GridLayoutManager(this, 3));
        rvGate.setAdapter(gateAdapter);
        // The gate list is visible only while cbGate is checked, and is hidden again whenever a
        // new place resets the box.
        cbGate.setOnCheckedChangeListener((buttonView, isChecked) -> rvGate.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // A click listener rather than a change listener, so the setChecked calls made in code
        // never save or delete a favourite.
        cbLocationDetailsMyCollection.setOnClickListener(v -> collect(cbLocationDetailsMyCollection.isChecked()));

        viewModel = new ViewModelProvider(this).get(LocationDetailsViewModel.class);
        viewModel.getLiveData().observe(this, this::showPlace);
    }

    @Override
    public void onGetEvent(EventBean event) {
        super.onGetEvent(event);
        // A new tapped place resets the card. place is cleared, so collect stores nothing until
        // the search answers, and the gate box stays hidden until showPlace finds gates.
        if ("location_detail".equals(event.getEventType())) {
            aimingBean = (AimingBean) event.getData();
            place = null;
            tvName.setText(aimingBean.name);
            tvDistance.setText("");
            tvLocationType.setText("");
            cbLocationDetailsMyCollection.setChecked(false);
            cbGate.setChecked(false);
            cbGate.setVisibility(View.GONE);
            llTab.setVisibility(View.GONE);
            llCoverage.setVisibility(View.GONE);
            rlLocationDetail.setVisibility(View.VISIBLE);
            viewModel.getLocationDetails(aimingBean.name, aimingBean.destLatitude, aimingBean.destLongitude);
        }
    }

    /**
     * Fills the card from the first place the search found; with none the card keeps the name only.
     */
    private void showPlace(TxSearchResultBean bean) {
        if (bean == null || bean.data == null || bean.data.isEmpty()) {
            return;
        }
        // Only the first result is used; for example, a _distance of 1260 metres shows as 1.3公里.
        place = bean.data.get(0);
        // 米转换为公里，保留一位小数
        tvDistance.setText(new DecimalFormat("0.0").format(place._distance / 1000.0F) + "公里");
        // Example: type 2 shows 地铁站, while type 0, a negative type, or type 4 and up fall back to
        // 地点.
        tvLocationType.setText(place.type > 0 && place.type < LOCATION_TYPES.length ? LOCATION_TYPES[place.type] : LOCATION_TYPES[0]);
        // The box reflects whether this place id is already stored as a type-0 favourite.
        cbLocationDetailsMyCollection.setChecked(MyCollectionUtils.selectOneMyCollection(0, place.id) != null);
        // 出入口: the sub-places that belong to this place.
        gateAdapter.getData().clear();
        if (bean.sub_pois != null) {
            for (TxSearchResultBean.SubPosiBean gate : bean.sub_pois) {
                // Only sub-places whose parent_id equals the first result's id are kept; gates of
                // other results are skipped.
                if (place.id.equals(gate.parent_id)) {
                    gateAdapter.getData().add(gate);
                }
            }
        }
        gateAdapter.notifyDataSetChanged();
        // The gate box appears only when at least one gate matched.
        cbGate.setVisibility(gateAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Saves or removes the found place as a plain favourite (location and collection type 0); the
     * box then shows what was stored.
     */
    private void collect(boolean checked) {
        // Before the search answers, place is null and nothing is stored; the box is then forced
        // back to unchecked.
        if (place != null) {
            if (checked) {
                MyCollectionUtils.insertMyCollection(place.id, place.type, place.title, place.address,
                        place._distance, 0, 0, JSON.toJSONString(place.location));
            } else {
                MyCollectionUtils.deleteOneMyCollection(0, place.id);
            }
            LocationHelp.updateCollection();
        }
        // Re-reads the store, so the box shows what was actually saved rather than just the tap.
        cbLocationDetailsMyCollection.setChecked(place != null && MyCollectionUtils.selectOneMyCollection(0, place.id) != null);
    }

    /**
     * A tapped gate becomes the place shown.
     */
    @Override
    public void onItemClickListener(int position) {
        TxSearchResultBean.SubPosiBean gate = gateAdapter.getData().get(position);
        // The gate goes out with its own title and coordinates as a new place, so the card is
        // filled again for it.
        LocationHelp.sendLocationDetails(gate.title, gate.location.lat, gate.location.lng);
    }

    /**
     * The card and the layers panel are bound as well so that taps on them stay off the map.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                // Closing the card brings the tab bar back and removes the map's marker when there
                // is one.
                rlLocationDetail.setVisibility(View.GONE);
                llTab.setVisibility(View.VISIBLE);
                if (BaseMapViewFragment.getMarker() != null) {
                    BaseMapViewFragment.getMarker().remove();
                }
                break;
            // All three route controls pass the tapped place's name and coordinates, not the found
            // place's.
            case R.id.tv_route:
            case R.id.iv_route:
            case R.id.rl_navi:
                // 2: the place goes to the route screen as its destination.
                LocationHelp.sendLocationRoute(this, 2, aimingBean.name, aimingBean.destLatitude, aimingBean.destLongitude);
                break;
            case R.id.layout_map_show:
                llCoverage.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_close2:
                llCoverage.setVisibility(View.GONE);
                break;
            case R.id.rb_road_condition:
                // Each layer toggle flips the stored flag first, then sets the button and the map
                // from the stored value, so all of them agree.
                TheApp.PF.setIsRoadCondition(!TheApp.PF.getIsRoadCondition());
                rbRoadCondition.setChecked(TheApp.PF.getIsRoadCondition());
                BaseMapViewFragment.getTencentMap().setTrafficEnabled(TheApp.PF.getIsRoadCondition());
                break;
            case R.id.rb_my_collection:
                TheApp.PF.setIsMyCollection(!TheApp.PF.getIsMyCollection());
                rbMyCollection.setChecked(TheApp.PF.getIsMyCollection());
                LocationHelp.updateCollection();
                break;
            case R.id.tv_search:
                IntentUtil.redirect(this, TxSearchActivity.class, false, null);
                break;
            case R.id.tv_my_collection:
                Bundle bundle = new Bundle();
                bundle.putString(TxMyCollectionActivity.MY_COLLECTION_TYPE, TxMyCollectionActivity.MY_COLLECTION_LOCATION_DETAILS);
                IntentUtil.redirect(this, TxMyCollectionActivity.class, false, bundle);
                break;
            case R.id.tv_home:
                IntentUtil.redirect(this, MainTabhostActivity.class, false, null);
                break;
        }
    }
}
