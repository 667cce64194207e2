/*
 * Ties a V2XModulePresenter to the activity lifecycle. The presenter is built and initialised in
 * onInitViews, its listener() is called on every onResume, and it is destroyed in onDestroy.
 * onResume calls it without a null check, so it relies on onInitViews having run first.
 */
package com.valdanix.westlink.activity;

import com.valdanix.westlink.bean.EventBean;
import com.valdanix.westlink.mvp.presenter.V2XModulePresenter;

public class BaseWebSocketActivity extends BaseEventBusRootActivity {
    private V2XModulePresenter v2XModulePresenter;

    @Override
    public void onGetEvent(EventBean event) {
        super.onGetEvent(event);
        if ("login_success".equals(event.getEventType())) {
        }
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();
        v2XModulePresenter = new V2XModulePresenter(this);
        v2XModulePresenter.initV2X();
    }

    @Override
    protected void onResume() {
        super.onResume();
        v2XModulePresenter.listener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (v2XModulePresenter != null) {
            v2XModulePresenter.destroy();
        }
    }
}
