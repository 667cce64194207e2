/*
 * Provides the navigation callback and the error-report form for navigation screens. The callback
 * passes the attached-location indexes and the recalculated routes to NaviHelp. It keeps the
 * latest voice broadcast text in ttsText and clears the upload data when navigation stops; most
 * other events are ignored. The form's entry view is shown only when the error-upload preference
 * is on, and it opens only for a logged-in user. Three radio groups act as one choice for the
 * scene, six check boxes pick the error items, and submit sends both together as one ticket text.
 */
package com.valdanix.westlink.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.mvp.NaviHelp;
import com.jalletia.devring.other.RingLog;
import com.jalletia.devring.other.toast.RingToast;
import com.tencent.map.navi.TencentNaviCallback;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.CalcRouteResult;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RouteData;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.v2xlib.listener.LoginListener;
import com.tencent.v2xlib.login.LoginManager;

import java.util.ArrayList;

/**
 * 基础导航回调页
 */
public class BaseNaviCallbackActivity extends TestTTSActivity {
    @BindView(R.id.ll_err_warn_upload)
    LinearLayout llErrWarnUpload;
    @BindView(R.id.layout_navi_err_warn_upload)
    LinearLayout layoutNaviErrWarnUpload;
    @BindView(R.id.rg_item1)
    RadioGroup rgItem1;
    @BindView(R.id.rg_item2)
    RadioGroup rgItem2;
    @BindView(R.id.rg_item3)
    RadioGroup rgItem3;
    @BindView(R.id.cb_item1)
    CheckBox cbItem1;
    @BindView(R.id.cb_item2)
    CheckBox cbItem2;
    @BindView(R.id.cb_item3)
    CheckBox cbItem3;
    @BindView(R.id.cb_item4)
    CheckBox cbItem4;
    @BindView(R.id.cb_item5)
    CheckBox cbItem5;
    @BindView(R.id.cb_item6)
    CheckBox cbItem6;
    /**
     * Text of the last radio button checked in any of the three groups. It stays set when other
     * groups are cleared.
     */
    private String errWarnText;//错报类型
    /**
     * Rebuilt from scratch on every submit.
     */
    private StringBuilder errTextSb;//错报内容
    /**
     * Latest broadcast text, overwritten on each broadcast and open to subclasses.
     */
    protected String ttsText;
    protected TencentNaviCallback mTencentNaviCallback = new TencentNaviCallback() {
        /**
         * 开始导航回调
         */
        @Override
        public void onStartNavi() {

        }

        /**
         * 吸附位置变化回调
         *
         * @param attachedLocation 吸附位置
         */
        @Override
        public void onUpdateAttachedLocation(AttachedLocation attachedLocation) {
            NaviHelp.updateNextTraffic(attachedLocation.getAttachedIndex());
        }

        /**
         * 语音播报回调
         */
        @Override
        public int onVoiceBroadcast(NaviTts info) {
            Log.d("navitest", "onVoiceBroadcast" + info.getText());
            // The text is only recorded; the value 0 is returned for every broadcast.
            ttsText = info.getText();
            return 0;
        }

        /**
         * 平行路信息回调
         */
        @Override
        public void onUpdateParallelRoadStatus(ParallelRoadStatus info) {

        }

        /**
         * 偏航回调
         */
        @Override
        public void onOffRoute() {

        }

        /**
         * 重新规划路线成功回调
         */
        @Override
        public void onRecalculateSuccess(CalcRouteResult info) {

        }

        /**
         * 重新规划路线失败回调
         */
        @Override
        public void onRecalculateFailure(CalcRouteResult info) {

        }

        @Override
        public void onRecalculateRouteSuccessInFence(int type) {

        }

        @Override
        public void onRecalculateRouteStarted(int type) {

        }

        @Override
        public void onRecalculateRouteSuccess(int routeIndex, ArrayList<RouteData> routes) {
            // Guards the index. With two routes, routeIndex 1 is passed on, but 2 is out of range
            // and skipped; a null list is skipped too.
            if (routes != null && routes.size() > routeIndex)
                NaviHelp.setNavigation(routes, routeIndex);
        }

        @Override
        public void onRecalculateRouteCanceled() {

        }

        /**
         * 重新规划路线失败回调(新)
         */
        @Override
        public void onRecalculateRouteFailure(int errorCode, int subCode, String msg) {

        }

        /**
         * 沿顺路径导航回调
         *
         * @param guide  引导文字
         * @param points 建议路径点集
         */
        @Override
        public void onFollowRouteClick(String guide, ArrayList<LatLng> points) {

        }

        /**
         * 到达目的地回调
         */
        @Override
        public void onArrivedDestination() {
            Log.d("navitest", "onArrivedDestination");
        }

        /**
         * 停止导航回调
         */
        @Override
        public void onStopNavi() {
            RingLog.i("导航结束回调");
            // Navigation end clears the upload data, the same as the navigation screens' back
            // button.
            NaviHelp.removeNaviUploadData();
        }

        /**
         * 经过途经点计算完成
         *
         * @param index 经过途经点的index
         */
        @Override
        public void onPassedWayPoint(int index) {

        }

        /**
         * 当前道路类型显示回调
         *
         * @param roadType 当前路段的类型
         */
        @Override
        public void onUpdateRoadType(int roadType) {

        }
    };

    @Override
    protected void onFindViews() {
        super.onFindViews();
        // Visibility follows the preference read once here; a later change shows only after the
        // views are found again.
        if (TheApp.PF.getErrWarnUpload()) {
            llErrWarnUpload.setVisibility(View.VISIBLE);
        } else {
            llErrWarnUpload.setVisibility(View.GONE);
        }
        // A choice in one group clears the other two. Clearing fires their listeners with an id
        // that finds no button, so the null check stops errWarnText from being overwritten.
        rgItem1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton btn = findViewById(checkedId);
                if (btn != null && btn.isChecked()) {
                    errWarnText = btn.getText().toString();
                    rgItem2.clearCheck();
                    rgItem3.clearCheck();
                }
            }
        });
        rgItem2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton btn = findViewById(checkedId);
                if (btn != null && btn.isChecked()) {
                    errWarnText = btn.getText().toString();
                    rgItem1.clearCheck();
                    rgItem3.clearCheck();
                }
            }
        });
        rgItem3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton btn = findViewById(checkedId);
                if (btn != null && btn.isChecked()) {
                    errWarnText = btn.getText().toString();
                    rgItem1.clearCheck();
                    rgItem2.clearCheck();
                }
            }
        });
    }

    @OnClick({R.id.ll_err_warn_upload, R.id.tv_submit_err_warn_upload, R.id.tv_tn_close_err_warn_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_err_warn_upload://上报
                // An empty login token blocks opening the form and shows a prompt instead.
                if (TextUtils.isEmpty(LoginManager.getInstance().getLoginUserToken())) {
                    RingToast.show("请先登录");
                    return;
                }
                layoutNaviErrWarnUpload.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit_err_warn_upload://提交
                submit();
                break;
            case R.id.tv_tn_close_err_warn_upload://上报关闭
                layoutNaviErrWarnUpload.setVisibility(View.GONE);
                break;
        }
    }

    private void submit() {
        // The scene is checked before the error items, so only one prompt shows per attempt.
        if (TextUtils.isEmpty(errWarnText)) {
            RingToast.show("至少选择一项场景名称");
            return;
        } else if (!cbItem1.isChecked() && !cbItem2.isChecked() && !cbItem3.isChecked() && !cbItem4.isChecked() && !cbItem5.isChecked() && !cbItem6.isChecked()) {
            RingToast.show("至少选择一项错误名称");
            return;
        }
        // Builds the item list after a ": " separator: items 1 to 5 end with "," and item 6 with
        // ";". Example: items 2 and 6 give ": B,F;".
        errTextSb = new StringBuilder(": ");
        if (cbItem1.isChecked())
            errTextSb.append(cbItem1.getText().toString() + ",");
        if (cbItem2.isChecked())
            errTextSb.append(cbItem2.getText().toString() + ",");
        if (cbItem3.isChecked())
            errTextSb.append(cbItem3.getText().toString() + ",");
        if (cbItem4.isChecked())
            errTextSb.append(cbItem4.getText().toString() + ",");
        if (cbItem5.isChecked())
            errTextSb.append(cbItem5.getText().toString() + ",");
        if (cbItem6.isChecked())
            errTextSb.append(cbItem6.getText().toString() + ";");
        // The form closes before the request returns. The result appears only as a toast, and the
        // selections are kept for a retry.
        layoutNaviErrWarnUpload.setVisibility(View.GONE);
        // The scene text is joined straight onto the item list; for example, scene "S" with items
        // 2 and 6 gives "S: B,F;".
        LoginManager.getInstance().submitTicket(errWarnText + errTextSb, new LoginListener() {
            @Override
            public void onSuccess(Object data) {
                RingToast.show("反馈已提交");
            }

            @Override
            public void onErrorMsg(int errorCode, String msg) {
                RingToast.show("提交异常请稍后重试！");
            }
        });
    }
}
