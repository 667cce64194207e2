/*
 * Same navigation screen setup, built on the second warning base class. After the base views are
 * found, it gets the shared manager, attaches the map view and callback, runs the route hook, then
 * styles the map and opens the info panel. Lifecycle calls go to the navigation view before the
 * superclass. Teardown stops a running navigation and detaches views and callback from the
 * manager, but does not clear the upload data.
 */
package com.valdanix.westlink.activity;

import android.view.View;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.bean.TestBean;
import com.valdanix.westlink.mvp.NaviHelp;
import com.jalletia.devring.other.RingLog;
import com.tencent.map.navi.ui.car.CarNaviInfoPanel;

import io.reactivex.rxjava3.disposables.Disposable;

//基础导航页
public class BaseNaviActivity2 extends BaseNaviWarnActivity2 {
    private int num = 0;
    Disposable disposable;

    /**
     * initManager must run before initView, which adds customView to the manager it assigns.
     * initRoute sits between the two, after the callback is in place.
     */
    @Override
    protected void onFindViews() {
        super.onFindViews();
        initManager();
        initRoute();
        initView();
    }

    protected void initView() {
        //可以通过CarNaviView获得TencentMap实例
        if (null != mCarNaviView) {
            mTencentMap = mCarNaviView.getMap();
            // The map style comes from the app preference at setup time.
            mTencentMap.setMapStyle(TheApp.PF.getThemeWarn());
            //开启导航面板
            mCarNaviView.setNavigationPanelVisible(true);
        }
        if (null != mTencentCarNaviManager) {
            // customView is registered only when a manager exists.
            mTencentCarNaviManager.addNaviView(customView);
        }
        showDefaultUi();
    }

    protected void initManager() {
        // onDestroy removes the views and callback attached to this manager here.
        mTencentCarNaviManager = TxRouteComponentActivity.getTencentNaviManager(this);
        mTencentCarNaviManager.addNaviView(mCarNaviView);
        mTencentCarNaviManager.setInternalTtsEnabled(true);
        mTencentCarNaviManager.setNaviCallback(mTencentNaviCallback);
    }

    /**
     * 设置包含转向，路况条的导航界面 + 导航所参数
     */
    private void showDefaultUi() {
        // 显示默认顶部的导航界面
        CarNaviInfoPanel panel = mCarNaviView.showNaviInfoPanel();
        panel.setOnNaviInfoListener(new CarNaviInfoPanel.OnNaviInfoListener() {
            @Override
            public void onBackClick() {
                // Within this class, only this back-button listener clears the navigation upload
                // data.
                finish();
                RingLog.i("退出导航");
                NaviHelp.removeNaviUploadData();
            }
        });
        findViewById(R.id.car_navi_info_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llNaviSetting.setVisibility(View.VISIBLE);
            }
        });
        //转向面板的配置（转向，全览等图标的开关）
        CarNaviInfoPanel.NaviInfoPanelConfig config = new CarNaviInfoPanel.NaviInfoPanelConfig();
        // A fresh config with its default switches is applied.
        panel.setNaviInfoPanelConfig(config);
        //设置自定义visible区域
        mCarNaviView.setVisibleRegionMargin(50, 150, 50, 50);
    }

    private void testWarn() {
        RingLog.i("点击红绿灯");
        num = 0;
        TestBean.testMsg();
    }

    @Override
    protected void onStart() {
        if (null != mCarNaviView) {
            mCarNaviView.onStart();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (null != mCarNaviView) {
            mCarNaviView.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        if (null != mCarNaviView) {
            mCarNaviView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (null != mCarNaviView) {
            mCarNaviView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // A running simulation is stopped; the callback and views are always detached from the
        // shared manager.
        if (mTencentCarNaviManager.isNavigating()) {
            mTencentCarNaviManager.stopSimulateNavi();
        }
        mTencentCarNaviManager.removeTencentNaviCallback(mTencentNaviCallback);
        mTencentCarNaviManager.removeAllNaviViews();
        if (null != mCarNaviView) {
            mCarNaviView.onDestroy();
        }
        // Disposed only if it was assigned.
        if (null != disposable) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Empty hook; an override runs once the manager is set up and before the map is styled.
     */
    protected void initRoute() {

    }
}
