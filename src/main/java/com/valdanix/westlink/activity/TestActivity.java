/*
 * Sets the test layout on top of TestTTSActivity's setup and routes taps on btn to onClick, whose
 * only case takes no action.
 */
package com.valdanix.westlink.activity;

import android.view.View;

import butterknife.OnClick;

import com.valdanix.westlink.R;

public class TestActivity extends TestTTSActivity {
    @Override
    protected void onInit() {
        super.onInit();
        setContentView(R.layout.activity_test);
    }

    @OnClick({R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                break;
        }
    }
}
