package com.valdanix.westlink.activity;

import android.content.Intent;
import android.view.View;

import com.valdanix.westlink.R;

/**
 * 选择地点 for the route screen or the favourites (SEARCH_TYPE): a place picked on the map goes
 * back under the caller's requestCode extra, 12 to the favourites and the others to the route
 * screen, which also takes places from the favourites.
 */
public class TxLocationSearchActivity extends BaseSearchActivity {

    @Override
    protected void onInit() {
        super.onInit();
        setContentView(R.layout.activity_tx_search);
        iSystemBarPresenterCompl.setSysTextGray();
    }

    @Override
    protected void onFindViews() {
        super.onFindViews();
        // Defaults to 0 when the caller sent no code. It is passed on unchanged, so the map pick
        // and the favourites answer the same caller.
        int requestCode = getIntent().getIntExtra("requestCode", 0);
        findViewById(R.id.tv_map_select).setOnClickListener(v -> {
            Intent intent = new Intent(this, TxMapSelectActivity.class);
            intent.putExtra("requestCode", requestCode);
            startActivity(intent);
        });
        View myCollection = findViewById(R.id.tv_my_collection);
        // Only the route screen gets the favourites entry; for every other search type the row is
        // hidden.
        if (SEARCH_ROUTE_COMPONENT.equals(getIntent().getStringExtra(SEARCH_TYPE))) {
            myCollection.setOnClickListener(v -> {
                Intent intent = new Intent(this, TxMyCollectionActivity.class);
                intent.putExtra(TxMyCollectionActivity.MY_COLLECTION_TYPE, TxMyCollectionActivity.MY_COLLECTION_LOCATION_ROUTE);
                intent.putExtra("requestCode", requestCode);
                startActivity(intent);
            });
        } else {
            myCollection.setVisibility(View.GONE);
        }
    }
}
