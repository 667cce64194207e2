package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdanix.westlink.R;

/**
 * The main screen the splash opens: the map with the place detail card and the layers panel.
 */
public class MainNaviActivity extends BaseWebSocketActivity {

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

    @Override
    protected void onInit() {
        super.onInit();
        setContentView(R.layout.activity_main_navi);
    }

    public void onClick(View view) {
    }
}
