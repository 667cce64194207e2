/*
 * Shows the registration layout after the base class setup and adds nothing else.
 */
package com.valdanix.westlink.activity;

import com.valdanix.westlink.R;

public class RegisterActivity extends BaseEventBusRootActivity {
    @Override
    protected void onInit() {
        super.onInit();
        setContentView(R.layout.activity_register);
    }
}
