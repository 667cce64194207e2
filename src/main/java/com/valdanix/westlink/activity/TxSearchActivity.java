/*
 * Search screen opened from the main screen, with a map-pick entry and a favourites entry; a map
 * pick comes back as an EventBus event and is handed to sendLocation.
 */
package com.valdanix.westlink.activity;

import android.content.Intent;

import com.valdanix.westlink.R;
import com.valdanix.westlink.bean.EventBean;
import com.valdanix.westlink.bean.TxSearchlistBean;

/**
 * 搜索地点 from the main screen: a chosen place, also one picked on the map (request code 33) or
 * from the favourites, opens its details there.
 */
public class TxSearchActivity extends BaseSearchActivity {

    @Override
    protected void onInit() {
        super.onInit();
        setContentView(R.layout.activity_tx_search);
        iSystemBarPresenterCompl.setSysTextGray();
    }

    @Override
    protected void onFindViews() {
        super.onFindViews();
        findViewById(R.id.tv_map_select).setOnClickListener(v -> {
            Intent intent = new Intent(this, TxMapSelectActivity.class);
            // A fixed code, where TxLocationSearchActivity forwards the one it was started with.
            intent.putExtra("requestCode", 33);
            startActivity(intent);
        });
        findViewById(R.id.tv_my_collection).setOnClickListener(v -> {
            Intent intent = new Intent(this, TxMyCollectionActivity.class);
            // No requestCode extra is sent to the favourites, unlike the route screen's case.
            intent.putExtra(TxMyCollectionActivity.MY_COLLECTION_TYPE, TxMyCollectionActivity.MY_COLLECTION_LOCATION_DETAILS);
            startActivity(intent);
        });
    }

    @Override
    public void onGetEvent(EventBean event) {
        super.onGetEvent(event);
        if ("location_search_location_map_select".equals(event.getEventType())) {
            // The cast needs the poster to put a TxSearchlistBean in the event; any other data
            // type throws here.
            sendLocation((TxSearchlistBean) event.getData());
        }
    }
}
