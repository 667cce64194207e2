/*
 * Gives each subclass a CarPresenter that is built once the views are initialised, is fed every
 * incoming EventBean and is destroyed with the fragment. The presenter receives this fragment as
 * its CarContractView.
 */
package com.valdanix.westlink.fragment;

import com.valdanix.westlink.bean.EventBean;
import com.valdanix.westlink.mvp.presenter.CarPresenter;
import com.valdanix.westlink.mvp.view.CarContractView;

/**
 * ================================================
 * <p>
 * 初始化mvp的frg
 * ================================================
 */
public abstract class BaseDataFragment extends BaseEventBusRootFragment implements CarContractView {
    protected CarPresenter carPresenter;

    @Override
    protected void onInitViews() {
        super.onInitViews();
        // Assigned only here, so onInitViews must run before onGetEvent or onDestroy use the
        // presenter.
        carPresenter = new CarPresenter(getActivity(), this);
    }

    @Override
    public void onGetEvent(EventBean event) {
        super.onGetEvent(event);
        carPresenter.updateViews(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        carPresenter.destroy();
    }
}
