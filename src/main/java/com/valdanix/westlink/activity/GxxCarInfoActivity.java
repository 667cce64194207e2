/*
 * Edits the user's vehicle details, namely the plate, brand, model, kind, type and ID number,
 * starting from values in TheApp.PF. Kind and type come from fixed lists in two dialogs built once
 * in onFindViews. Text edits and dialog picks both call setBottonStyle, which rereads all six
 * views and shows the save button as active only when none is blank. Saving rereads the views and
 * builds a UserInfo from the userInfo extra or from PF. setVehicles then checks it, saveUser
 * writes it to PF, and the app returns to MainTabhostActivity.
 */
package com.valdanix.westlink.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.adapter.CarKindAdapter;
import com.valdanix.westlink.tools.DisplayUtil;
import com.jalletia.devring.other.toast.RingToast;
import com.jalletia.devring.util.KeyboardUtil;
import com.tencent.v2xlib.bean.login.UserInfo;

public class GxxCarInfoActivity extends BaseEventBusRootActivity {
    @BindView(R.id.edt_CarBrand)
    EditText edtCarBrand;
    @BindView(R.id.edt_CarModel)
    EditText edtCarModel;
    @BindView(R.id.edt_carID)
    EditText edtCarID;
    @BindView(R.id.tv_carKind)
    TextView tvCarKind;
    @BindView(R.id.tv_carType)
    TextView tvCarType;
    @BindView(R.id.edt_idCard)
    EditText edtIdCard;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Built once in onFindViews and shown again on each tap of their labels.
     */
    AlertDialog dialogCarKind, dialogCarType;

    /**
     * These only cache the last values read; setBottonStyle and the save branch overwrite them
     * from the views each time.
     */
    String carID, carBrand, carModel, carKind, carType, idCard, userInfo;

    @Override
    protected void onInit() {
        super.onInit();
        setContentView(R.layout.activity_gxx_carinfo);
        // A JSON UserInfo string that is parsed again on every save. The bean is built from it,
        // or from PF when no caller passes it (MineActiviy passes none).
        userInfo = getIntent().getStringExtra("userInfo");

    }


    @Override
    protected void onFindViews() {
        super.onFindViews();
        edtCarID.setText(TheApp.PF.getCarID());
        edtCarBrand.setText(TheApp.PF.getCarBrand());
        edtCarModel.setText(TheApp.PF.getCarModel());
        tvCarKind.setText(TheApp.PF.getCarKind());
        tvCarType.setText(TheApp.PF.getCarType());
        edtIdCard.setText(TheApp.PF.getIdCard());
        // The chosen label text itself is what gets stored, so PF holds the displayed string, not
        // an index.
        final String[] carKindItems = {"社会车辆", "警车", "救护车", "消防车", "工程车"};
        AlertDialog.Builder carKindBuilder = new AlertDialog.Builder(this, R.style.myDialogTheme);
        carKindBuilder.setAdapter(new CarKindAdapter(this, carKindItems), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The pick is written into the label before setBottonStyle runs, because that
                // method reads the label back rather than this field.
                carKind = carKindItems[which];
                tvCarKind.setText(carKind);
                setBottonStyle();
            }
        });
        dialogCarKind = carKindBuilder.create();

        final String[] carTypeItems = {"小轿车", "SUV", "MPV", "摩托车", "巴士", "其他车辆"};
        AlertDialog.Builder carTypeBuilder = new AlertDialog.Builder(this, R.style.myDialogTheme);
        carTypeBuilder.setAdapter(new CarKindAdapter(this, carTypeItems), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                carType = carTypeItems[which];
                tvCarType.setText(carType);
                setBottonStyle();
            }
        });
        dialogCarType = carTypeBuilder.create();
        addTextWatcher();

    }

    @OnClick({R.id.iv_back, R.id.tv_carKind, R.id.tv_carType, R.id.ll_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_carKind:
                KeyboardUtil.hideKeyboard(edtCarBrand);
                // The dialog is shown before its width is changed, and the new attributes are then
                // pushed back to its window.
                dialogCarKind.show();
                WindowManager.LayoutParams carKindParams = dialogCarKind.getWindow().getAttributes();
                // 200 dp is converted to pixels for this screen before it is used as the dialog
                // width.
                carKindParams.width = DisplayUtil.dp2px(this, 200);
                dialogCarKind.getWindow().setAttributes(carKindParams);
                break;
            case R.id.tv_carType:
                KeyboardUtil.hideKeyboard(tvCarType);
                dialogCarType.show();
                WindowManager.LayoutParams carTypeParams = dialogCarType.getWindow().getAttributes();
                carTypeParams.width = DisplayUtil.dp2px(this, 200);
                dialogCarType.getWindow().setAttributes(carTypeParams);
                break;
            case R.id.ll_save:
                // Values are reread from the views and trimmed here rather than taken from the
                // fields, since the watchers store untrimmed text.
                carID = edtCarID.getText().toString().trim();
                carBrand = edtCarBrand.getText().toString().trim();
                carModel = edtCarModel.getText().toString().trim();
                carKind = tvCarKind.getText().toString().trim();
                carType = tvCarType.getText().toString().trim();
                idCard = edtIdCard.getText().toString().trim();
                // Without a userInfo extra the parse gives null, and a fresh UserInfo takes only
                // the nickname and avatar from PF.
                UserInfo bean = JSON.parseObject(userInfo, UserInfo.class);
                if (bean == null) {
                    bean = new UserInfo();
                    bean.NickName = TheApp.PF.getNickName();
                    bean.AvatarUrl = TheApp.PF.getAvatarUrl();
                }
                setVehicles(bean, carID, carBrand, carModel, carKind, carType, idCard);
                break;

        }
    }

    /**
     * Checks the fields in screen order and stops with a toast at the first empty one. Only if all
     * six are filled are they copied into bean and saved.
     */
    private void setVehicles(UserInfo bean, String carID, String carBrand, String carModel, String carKind, String carType, String idCard) {
        // 车牌号
        if (TextUtils.isEmpty(carID)) {
            RingToast.show("请输入正确的车牌号");
            return;
        }
        //车辆品牌
        if (TextUtils.isEmpty(carBrand)) {
            RingToast.show("请输入车辆品牌");
            return;
        }

        //品牌型号
        if (TextUtils.isEmpty(carModel)) {
            RingToast.show("请输入品牌型号");
            return;
        }
        //车辆种类
        if (TextUtils.isEmpty(carKind)) {
            RingToast.show("请选择车辆种类");
            return;
        }
        //车辆类别
        if (TextUtils.isEmpty(carType)) {
            RingToast.show("请选择车辆类别");
            return;
        }
        //身份证号码
        if (TextUtils.isEmpty(idCard)) {
            RingToast.show("请输入身份证号码");
            return;
        }
        // 车牌号
        bean.CarID = carID;
        //车辆种类
        bean.CarKind = carKind;
        //车辆类别
        bean.CarType = carType;
        // The car face photo is set to the user's avatar URL.
        bean.CarFacePhotoUrl = bean.AvatarUrl;
        bean.CarBrand = carBrand;
        bean.CarModel = carModel;
        bean.IDNumber = idCard;
        saveUser(bean);
    }

    /**
     * Copies the vehicle and profile fields into PF, then returns to the main screen. OpenID and
     * TypeID are not stored.
     */
    private void saveUser(UserInfo bean) {
        TheApp.PF.setCarID(bean.CarID);
        TheApp.PF.setCarKind(bean.CarKind);
        TheApp.PF.setCarType(bean.CarType);
        TheApp.PF.setCarFacePhotoUrl(bean.CarFacePhotoUrl);
        TheApp.PF.setCarBrand(bean.CarBrand);
        TheApp.PF.setCarModel(bean.CarModel);
        TheApp.PF.setIdCard(bean.IDNumber);
        TheApp.PF.setNickName(bean.NickName);
        TheApp.PF.setAvatarUrl(bean.AvatarUrl);
        startMainActivity();
    }

    private void startMainActivity() {
        Intent intent = new Intent(this, MainTabhostActivity.class);
        // If MainTabhostActivity is already in the back stack, the activities above it, including
        // this one, are closed. That existing instance then receives the intent through
        // onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Only the four text fields get watchers, because kind and type change solely through the
     * dialogs, which call setBottonStyle themselves.
     */
    private void addTextWatcher() {

        edtCarID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The raw text stored here is replaced at once by the trimmed read inside
                // setBottonStyle.
                carID = s.toString();
                setBottonStyle();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtCarBrand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                carBrand = s.toString();
                setBottonStyle();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtCarModel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                carModel = s.toString();
                setBottonStyle();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                idCard = s.toString();
                setBottonStyle();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Every field is trimmed before the check, so text of only spaces counts as empty. For
     * example, a plate typed as two spaces keeps the button grey, and saving would stop at the
     * plate toast.
     */
    private void setBottonStyle() {
        carID = edtCarID.getText().toString().trim();
        carBrand = edtCarBrand.getText().toString().trim();
        carModel = edtCarModel.getText().toString().trim();
        carKind = tvCarKind.getText().toString().trim();
        carType = tvCarType.getText().toString().trim();
        idCard = edtIdCard.getText().toString().trim();
        if (!TextUtils.isEmpty(carID)
                && !TextUtils.isEmpty(carBrand)
                && !TextUtils.isEmpty(carModel)
                && !TextUtils.isEmpty(carKind)
                && !TextUtils.isEmpty(carType)
                && !TextUtils.isEmpty(idCard)) {

            // The active style is shown only when all six fields pass; any blank field falls to
            // the grey style below.
            llSave.setBackgroundResource(R.drawable.bg_bnt_selector_login);
            tvSave.setTextColor(TheApp.getAppResources().getColor(R.color.white));

        } else {
            llSave.setBackgroundResource(R.drawable.bg_btn_carinfo_gry);
            tvSave.setTextColor(TheApp.getAppResources().getColor(R.color.btn_gray));
        }
    }
}
