/*
 * Shows the current values of five warning and map preferences and the WebService key, writes each
 * switch back to TheApp.PF as soon as it changes, and saves the key when the screen pauses.
 */
package com.valdanix.westlink.activity;

import android.widget.CheckBox;
import android.widget.EditText;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.tools.IntentUtil;

/**
 * 提醒设置: the switches the warnings, the map and the V2X link read (voice, text, wrong-warning
 * report, road condition, WGS-84 to GCJ-02), the map WebService key, and the theme.
 */
public class WarnSettingActivity extends BaseEventBusRootActivity {

    private CheckBox cbVoice;
    private CheckBox cbText;
    private CheckBox cbErrWarnUpload;
    private CheckBox cbRoadCondition;
    private CheckBox cbWgsToGcj;
    private EditText edtKey;

    @Override
    protected void onInit() {
        super.onInit();
        iSystemBarPresenterCompl.setSysTextGray();
        setContentView(R.layout.activity_warn_setting);
    }

    @Override
    protected void onFindViews() {
        super.onFindViews();
        cbVoice = findViewById(R.id.cb_voice);
        cbText = findViewById(R.id.cb_text);
        cbErrWarnUpload = findViewById(R.id.cb_err_warn_upload);
        cbRoadCondition = findViewById(R.id.cb_road_condition);
        cbWgsToGcj = findViewById(R.id.cb_wgs_to_gcj);
        edtKey = findViewById(R.id.edt_key);
        // The boxes are filled before their listeners are set, so loading the stored values does
        // not write them back.
        cbVoice.setChecked(TheApp.PF.getIsVoice());
        cbText.setChecked(TheApp.PF.getIsText());
        cbErrWarnUpload.setChecked(TheApp.PF.getErrWarnUpload());
        cbRoadCondition.setChecked(TheApp.PF.getIsRoadCondition());
        cbWgsToGcj.setChecked(TheApp.PF.getIsLocation());
        edtKey.setText(TheApp.PF.getKey());
        // Each change is stored at once, so leaving by any route keeps it.
        cbVoice.setOnCheckedChangeListener((v, checked) -> TheApp.PF.setIsVoice(checked));
        cbText.setOnCheckedChangeListener((v, checked) -> TheApp.PF.setIsText(checked));
        cbErrWarnUpload.setOnCheckedChangeListener((v, checked) -> TheApp.PF.setErrWarnUpload(checked));
        cbRoadCondition.setOnCheckedChangeListener((v, checked) -> TheApp.PF.setIsRoadCondition(checked));
        cbWgsToGcj.setOnCheckedChangeListener((v, checked) -> TheApp.PF.setIsLocation(checked));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_skin).setOnClickListener(v -> IntentUtil.redirect(this, TxSkinActivity.class, false, null));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The key is saved on every pause, including when the theme screen opens over this one;
        // trimming means a key of only spaces is stored as empty.
        TheApp.PF.setKey(edtKey.getText().toString().trim());
    }
}
