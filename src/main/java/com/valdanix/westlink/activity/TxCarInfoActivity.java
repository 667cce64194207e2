/*
 * Shows, edits, clears and saves the vehicle details of the car account whose ids are stored in
 * TheApp.PF. On start it asks LoginManager for that account's record: success fills the form
 * read-only, while error codes 5002 and 4002 open an editable form with a registration tip. The
 * right title label doubles as mode state, since its text decides whether a tap unlocks the form
 * or offers to clear it. Pickers, the province popup and text watchers all lead into
 * setBottonStyle, which enables saving once plate number and car kind are filled. Saving may
 * upload a picked photo first, then setVehicles validates and registers or updates.
 */
package com.valdanix.westlink.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.adapter.SelectProvinceCodeAdapter;
import com.valdanix.westlink.callback.RequestCallback;
import com.valdanix.westlink.mvp.LocationHelp;
import com.valdanix.westlink.tools.FileNameUtils;
import com.valdanix.westlink.tools.PictureSelectUtils;
import com.valdanix.westlink.view.ShowDialogUtils;
import com.valdanix.westlink.view.pop.SelectProvinceCodePopWindow;
import com.valdanix.westlink.view.textview.EditTextUtils;
import com.valdanix.westlink.view.textview.TextViewUtils;
import com.jalletia.devring.DevRing;
import com.jalletia.devring.other.RingLog;
import com.jalletia.devring.other.toast.RingToast;
import com.jalletia.devring.util.KeyboardUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.v2xlib.bean.login.BaseLoginRet;
import com.tencent.v2xlib.bean.login.LoginUserData;
import com.tencent.v2xlib.bean.login.UserInfo;
import com.tencent.v2xlib.listener.LoginListener;
import com.tencent.v2xlib.login.LoginManager;
import com.tencent.v2xlib.util.cos.CosServiceFactory;
import com.tencent.v2xlib.util.cos.OnUploadedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TxCarInfoActivity extends BaseEventBusRootActivity {
    /**
     * Edit-mode flag passed to setBottonStyle, which restyles the right label only while it is
     * true. It starts false and is set true on entering edit mode, on confirming a clear and when
     * the lookup returns 5002 or 4002; nothing in this class sets it back to false.
     */
    private Boolean isEdit = false;

    /**
     * -------------View------------------
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_register_tip)
    RelativeLayout rlRegisterTip;
    @BindView(R.id.tv_province_code)
    TextView tvProvinceCode;
    @BindView(R.id.edt_carID)
    EditText edtCarID;
    @BindView(R.id.edt_CarBrand)
    EditText edtCarBrand;
    @BindView(R.id.tv_CarModel)
    TextView tvCarModel;
    @BindView(R.id.tv_carKind)
    TextView tvCarKind;
    @BindView(R.id.tv_carType)
    TextView tvCarType;
    @BindView(R.id.edt_CarColour)
    EditText edtCarColour;
    @BindView(R.id.edt_VehicleIdNum)
    EditText edtVehicleIdNum;
    @BindView(R.id.edt_EngineSerialNum)
    EditText edtEngineSerialNum;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * -------------Value------------------
     */
    public final static String ACTIVITY_TYPE_CAR_INFO = "activity_type_car_info";

    /**
     * Value of the ACTIVITY_TYPE_CAR_INFO intent extra that makes setVehicles register a new
     * record; any other value, or no extra at all, sends an update instead.
     */
    public final static String ACTIVITY_TYPE_CAR_INFO_REGISTER = "activity_type_car_info_register";
    public final static String ACTIVITY_TYPE_CAR_INFO_UPDATE_USER = "activity_type_car_info_update_user";
    /**
     * JSON of the record being edited: first taken from the "userInfo" intent extra, then replaced
     * by setUserText with the server copy. setVehicles parses it as the base object, so record
     * fields the form doesn't show, such as OpenID and TypeID, are carried into the saved object.
     */
    private String userInfoStr;
    /**
     * Form snapshots read by setVehicles. setBottonStyle refreshes all of them except provinceCode
     * from the views on each change, and the save click reads every one again, provinceCode
     * included, just before validation.
     */
    String provinceCode;
    String carID;
    String carBrand;
    String carModel;
    String carKind;
    String carType;
    String CarColour;
    String VehicleIdNum;
    String EngineSerialNum;
    /**
     * Remote photo URL, filled from the server record or from a finished upload. localPath holds a
     * photo picked from the gallery and not yet uploaded; a non-empty localPath makes the save
     * click upload it first, and a confirmed clear nulls both.
     */
    private String CarFacePhotoUrl;
    private String localPath;

    /**
     * Shared by the gallery launch in onClick and the check in onActivityResult; the two must
     * match for the picked photo to be taken up.
     */
    private final int REQUEST_CODE = 1;

    /**
     * Sets the layout and caches the caller's "userInfo" extra, which may be null and is
     * overwritten if checkUserInfo later succeeds.
     */
    @Override
    protected void onInit() {
        super.onInit();
        setContentView(R.layout.activity_tx_carinfo);
        userInfoStr = getIntent().getStringExtra("userInfo");
    }

    /**
     * Starts in a neutral state where the right label reads clear, grey and unclickable until the
     * lookup result sets the mode. The lookup is started before the pickers and watchers are
     * built, and its callbacks change the same labels and fields set up here.
     */
    @Override
    protected void onFindViews() {
        super.onFindViews();
        iSystemBarPresenterCompl.setSysTextGray();
        tvTitle.setText("我的车辆");
        tvRight.setText("清空");
        tvRight.setTextColor(Color.parseColor("#C0C5CB"));
        TextViewUtils.setClickable(tvRight, false);
        checkUserInfo();

        /**
         * 动力类型下拉列表
         */
        powerTypeItems.add("暂不选择");
        powerTypeItems.add("汽油");
        powerTypeItems.add("纯电");
        powerTypeItems.add("纯电混动");

        /**
         * 车种下拉列表
         */
        carKindItems.add("社会车辆");
        carKindItems.add("警车");
        carKindItems.add("救护车");
        carKindItems.add("消防车");
        carKindItems.add("工程车");
        /**
         * 车辆类型下拉列表
         */
        carTypeItems.add("小轿车");
        carTypeItems.add("SUV");
        carTypeItems.add("MPV");
        carTypeItems.add("摩托车");
        carTypeItems.add("巴士");
        carTypeItems.add("其他车");

        // Each picker's listener writes the item at the chosen index into its label and restyles
        // the buttons; the lists are filled above, once, before any picker can open.
        pvPowerType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvCarModel.setText(powerTypeItems.get(options1));
                setBottonStyle(isEdit);
            }
        }).build();
        pvPowerType.setPicker(powerTypeItems);
        pvPowerType.setTitleText("动力类型");

        pvCarKind = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvCarKind.setText(carKindItems.get(options1));
                setBottonStyle(isEdit);
            }
        }).build();
        pvCarKind.setPicker(carTypeItems);
        pvCarKind.setTitleText("车种");

        pvCarType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvCarType.setText(carTypeItems.get(options1));
                setBottonStyle(isEdit);
            }
        }).build();

        pvCarType.setPicker(carTypeItems);
        pvCarType.setTitleText("车辆类型");
        // Watchers go on the five EditTexts; setText calls made after this, such as those in the
        // clear action, fire them too and so restyle the buttons.
        addTextWatcher();
    }

    private SelectProvinceCodePopWindow selectProvinceCodePopWindow;

    @Override
    protected void onInitViews() {
        super.onInitViews();
        // Built once here and reused for every tap on the province code.
        selectProvinceCodePopWindow = new SelectProvinceCodePopWindow(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_edt, R.id.tv_no_edt,
            R.id.tv_province_code, R.id.tv_right, R.id.tv_save, R.id.tv_CarModel, R.id.tv_carKind, R.id.tv_carType
            , R.id.iv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Back and tv_no_edt both close the screen without saving anything.
            case R.id.tv_no_edt:
                finish();
                break;
            case R.id.tv_edt:
                // Only hides the registration tip; the lookup's 5002/4002 branch, which shows this
                // tip, has already made the form editable.
                rlRegisterTip.setVisibility(View.GONE);
                break;
            case R.id.tv_province_code:
                // The popup is anchored to tvRight and given the current provinceCode field; the
                // chosen code lands only in tvProvinceCode, and the save click later copies it
                // into provinceCode.
                selectProvinceCodePopWindow.showPopupWindow(tvRight, provinceCode, new RequestCallback() {
                    @Override
                    public void onResponseString(String responseStr) {
                        super.onResponseString(responseStr);
                        tvProvinceCode.setText(responseStr);
                        setBottonStyle(isEdit);
                    }
                });
                break;
            case R.id.tv_right:
                // The label's text is the mode: 编辑 means a loaded record is shown read-only, so a
                // tap unlocks the form; any other text means a tap offers to clear it.
                if ("编辑".equals(tvRight.getText().toString().trim())) {
                    isEdit = true;
                    tvSave.setVisibility(View.VISIBLE);
                    tvRight.setText("清空");
                    tvRight.setTextColor(Color.parseColor("#EC5151"));
                    TextViewUtils.setClickable(tvRight, true);
                    setFocusable(true);
                    // In edit mode a missing photo shows tx_add_carinfo, unlike tx_add_car used by
                    // setUserText in read-only mode.
                    if (!TextUtils.isEmpty(CarFacePhotoUrl)) {
                        DevRing.imageManager().loadNet(CarFacePhotoUrl, ivSelect);
                    } else {
                        ivSelect.setImageResource(R.drawable.tx_add_carinfo);
                    }

                } else {
                    // On confirm every field and both photo references are blanked, so the next
                    // save has no new photo to upload; the clear label goes grey and unclickable
                    // because nothing is left to clear.
                    ShowDialogUtils.showButtonDiolag(this, "是否清空车辆信息？", new RequestCallback() {
                        @Override
                        public void onResponse(boolean isConfirm) {
                            super.onResponse(isConfirm);
                            if (isConfirm) {
                                isEdit = true;
                                tvRight.setText("清空");
                                tvRight.setTextColor(Color.parseColor("#C0C5CB"));
                                TextViewUtils.setClickable(tvRight, false);
                                setFocusable(true);
                                tvProvinceCode.setText("");
                                edtCarID.setText("");
                                edtCarBrand.setText("");
                                tvCarModel.setText("");
                                tvCarKind.setText("");
                                tvCarType.setText("");
                                edtCarColour.setText("");
                                edtVehicleIdNum.setText("");
                                edtEngineSerialNum.setText("");
                                ivSelect.setImageResource(R.drawable.tx_add_carinfo);
                                CarFacePhotoUrl = null;
                                localPath = null;
                            }
                        }
                    });
                }
                break;
            case R.id.tv_save:
                // Values are read fresh here because the province code lives only in its TextView
                // between saves; every value except the province code is trimmed.
                provinceCode = tvProvinceCode.getText().toString();
                carID = edtCarID.getText().toString().trim();
                carBrand = edtCarBrand.getText().toString().trim();
                carModel = tvCarModel.getText().toString().trim();
                carKind = tvCarKind.getText().toString().trim();
                carType = tvCarType.getText().toString().trim();
                CarColour = edtCarColour.getText().toString().trim();
                VehicleIdNum = edtVehicleIdNum.getText().toString().trim();
                EngineSerialNum = edtEngineSerialNum.getText().toString().trim();
                // With a picked photo the record is saved only from OnUpload, after
                // CarFacePhotoUrl takes the uploaded URL; on failure a toast is shown on the UI
                // thread and nothing is saved. Without one, the save goes ahead with the current
                // URL.
                if (!TextUtils.isEmpty(localPath)) {
                    CosServiceFactory factory = new CosServiceFactory(this);
                    factory.setListener(new OnUploadedListener() {
                        @Override
                        public void OnUpload(String url) {
                            RingLog.i("上传图片：" + url);
                            CarFacePhotoUrl = url;
                            setVehicles();
                        }

                        @Override
                        public void OnFail(final String error) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    RingToast.show("上传图片失败：" + error);
                                }
                            });
                        }
                    });
                    factory.uploadImg(localPath);
                } else {
                    setVehicles();
                }

                break;
            case R.id.iv_select:
                // Opens the picture selector; its result returns through onActivityResult under
                // REQUEST_CODE.
                PictureSelectUtils.pictureSelect(this, true, 1, 0,
                        true, null, 0, REQUEST_CODE);
                break;
            case R.id.tv_CarModel:
                // Closes the soft keyboard, then sets the list again right before show, so the
                // options shown come from this call rather than from the one made in onFindViews.
                KeyboardUtil.hideKeyboard(tvCarModel);
                pvPowerType.setPicker(powerTypeItems);
                pvPowerType.show();
                break;
            case R.id.tv_carKind:
                KeyboardUtil.hideKeyboard(tvCarKind);
                pvCarKind.setPicker(carKindItems);
                pvCarKind.show();
                break;
            case R.id.tv_carType:
                KeyboardUtil.hideKeyboard(tvCarType);
                pvCarType.setPicker(carTypeItems);
                pvCarType.show();
                break;
        }
    }

    /**
     * Looks up the record for the open id and type id stored in TheApp.PF; the UserInfo built here
     * only carries those two ids. Success hands baseRet.data.User to setUserText; codes 5002 and
     * 4002 switch straight to edit mode with the registration tip and the save button shown, while
     * any other code only logs and toasts the message.
     */
    private void checkUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.OpenID = TheApp.PF.getCarOpenId();
        userInfo.TypeID = TheApp.PF.getCarTypeId();
        LoginManager.getInstance().checkUserInfo(userInfo.OpenID, userInfo.TypeID, new LoginListener<BaseLoginRet<LoginUserData>>() {
            @Override
            public void onSuccess(BaseLoginRet<LoginUserData> baseRet) {
                setUserText(baseRet.data.User);
            }

            @Override
            public void onErrorMsg(int code, String msg) {
                if (code == 5002 || code == 4002) {
                    rlRegisterTip.setVisibility(View.VISIBLE);
                    isEdit = true;
                    tvRight.setText("清空");
                    tvRight.setTextColor(Color.parseColor("#C0C5CB"));
                    TextViewUtils.setClickable(tvRight, true);
                    tvSave.setVisibility(View.VISIBLE);
                    setFocusable(true);
                } else {
                    RingLog.e(msg);
                    RingToast.show("注册失败：" + msg);
                }
            }
        });
    }


    /**
     * Loads a fetched record in read-only mode and caches it as userInfoStr for the next save. Car
     * kind and car type are shown from TheApp.PF rather than from the record.
     */
    private void setUserText(UserInfo userInfo) {
        userInfoStr = JSON.toJSONString(userInfo);
        tvRight.setText("编辑");
        tvRight.setTextColor(Color.parseColor("#3E8DF7"));
        TextViewUtils.setClickable(tvRight, true);
        setFocusable(false);
        carID = userInfo.CarID;
        edtCarBrand.setText(userInfo.CarBrand);
        tvCarModel.setText(userInfo.CarModel);
        tvCarKind.setText(TheApp.PF.getCarKind());
        tvCarType.setText(TheApp.PF.getCarType());
        edtCarColour.setText(userInfo.CarColour);
        edtVehicleIdNum.setText(userInfo.VehicleIdNum);
        edtEngineSerialNum.setText(userInfo.EngineSerialNum);
        CarFacePhotoUrl = userInfo.CarFacePhotoUrl;
        if (!TextUtils.isEmpty(CarFacePhotoUrl)) {
            DevRing.imageManager().loadNet(CarFacePhotoUrl, ivSelect);
        } else {
            ivSelect.setImageResource(R.drawable.tx_add_car);
        }

        // The plate is split by its first character: if it equals an entry of
        // SelectProvinceCodeAdapter.items it becomes provinceCode and the rest goes to edtCarID.
        // For example, with "X" in items, CarID "XB12345" gives province "X" and number "B12345".
        String platePrefix = "";
        if (!TextUtils.isEmpty(userInfo.CarID) && userInfo.CarID.length() > 0) {
            platePrefix = userInfo.CarID.substring(0, 1);
        }
        // Both views are blanked first so an unmatched prefix leaves the province empty; the
        // provinceCode field itself keeps whatever it held before.
        tvProvinceCode.setText("");
        edtCarID.setText("");
        for (int i = 0; i < SelectProvinceCodeAdapter.items.length; i++) {
            if (!TextUtils.isEmpty(platePrefix) && platePrefix.equals(SelectProvinceCodeAdapter.items[i])) {
                provinceCode = platePrefix;
                tvProvinceCode.setText(platePrefix);
            }
        }
        // replace removes every occurrence of the code, not only the leading one, so "XB1X2" shows
        // "B12". When provinceCode is empty the full CarID is shown unchanged.
        if (!TextUtils.isEmpty(userInfo.CarID) && !TextUtils.isEmpty(provinceCode)) {
            edtCarID.setText(userInfo.CarID.replace(provinceCode, ""));
        } else {
            edtCarID.setText(userInfo.CarID);
        }
    }

    /**
     * Toggles every form input, the photo included, between editable and read-only; tvRight and
     * tvSave are styled elsewhere.
     */
    private void setFocusable(Boolean editable) {
        TextViewUtils.setClickable(tvProvinceCode, editable);
        EditTextUtils.setFocusableAndTouch(edtCarID, editable);
        EditTextUtils.setFocusableAndTouch(edtCarBrand, editable);
        TextViewUtils.setClickable(tvCarModel, editable);
        TextViewUtils.setClickable(tvCarKind, editable);
        TextViewUtils.setClickable(tvCarType, editable);
        EditTextUtils.setFocusableAndTouch(edtCarColour, editable);
        EditTextUtils.setFocusableAndTouch(edtVehicleIdNum, editable);
        EditTextUtils.setFocusableAndTouch(edtEngineSerialNum, editable);
        TextViewUtils.setClickable(ivSelect, editable);
    }

    /**
     * Checks province code, plate number and car kind in that order, stopping with a toast at the
     * first empty one; all other fields may be empty. It builds on the cached record, or on a
     * fresh one carrying the stored ids when none can be parsed.
     */
    private void setVehicles() {
        if (TextUtils.isEmpty(provinceCode)) {
            RingToast.show("请选择车牌所属地简称");
            return;
        }
        if (TextUtils.isEmpty(carID)) {
            RingToast.show("请填写车牌号码");
            return;
        }
        if (TextUtils.isEmpty(carKind)) {
            RingToast.show("请选择车种");
            return;
        }
        UserInfo userInfo = null;
        if (!TextUtils.isEmpty(userInfoStr)) {
            userInfo = JSON.parseObject(userInfoStr, UserInfo.class);
        }
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.OpenID = TheApp.PF.getCarOpenId();
            userInfo.TypeID = TheApp.PF.getCarTypeId();
        }
        // The plate is stored whole, so province "X" plus number "B12345" gives "XB12345", which
        // setUserText splits again on the next load.
        userInfo.CarID = provinceCode + carID;
        userInfo.CarKind = carKind;
        userInfo.CarType = carType;
        userInfo.CarBrand = carBrand;
        userInfo.CarModel = carModel;
        // An empty URL leaves the base record's photo URL as it was parsed.
        if (!TextUtils.isEmpty(CarFacePhotoUrl)) {
            userInfo.CarFacePhotoUrl = CarFacePhotoUrl;
        }
        userInfo.CarColour = CarColour;
        userInfo.VehicleIdNum = VehicleIdNum;
        userInfo.EngineSerialNum = EngineSerialNum;
        RingLog.i("保存车辆信息：" + JSON.toJSONString(userInfo));
        String from = getIntent().getStringExtra(ACTIVITY_TYPE_CAR_INFO);
        if (!TextUtils.isEmpty(from) && ACTIVITY_TYPE_CAR_INFO_REGISTER.equals(from)) {
            registerUserInfo(userInfo);
        } else {
            updateUserInfo(userInfo);
        }
    }

    /**
     * 注册用户信息
     */
    private void registerUserInfo(final UserInfo userInfo) {
        // Sends the whole object; on success stores it through LocationHelp, marks the login
        // complete and opens the main screen. Errors show the server message as is.
        LoginManager.getInstance().registerUserInfo(userInfo, new LoginListener<BaseLoginRet<LoginUserData>>() {
            @Override
            public void onSuccess(BaseLoginRet<LoginUserData> baseRet) {
                LocationHelp.saveUser(TxCarInfoActivity.this, userInfo);
                LocationHelp.loginSuccess();
                LocationHelp.goMainActivity(TxCarInfoActivity.this);
            }

            @Override
            public void onErrorMsg(int code, String msg) {
                RingToast.show(msg);
            }
        });
    }

    private void updateUserInfo(final UserInfo userInfo) {
        String userName = "";
        // Identifies the account by phone number when the stored login type is "phone", otherwise
        // by the car open id; the login type itself is sent alongside.
        if ("phone".equals(TheApp.PF.getLoginType())) {
            userName = TheApp.PF.getPhone();
        } else {
            userName = TheApp.PF.getCarOpenId();
        }
        String type = TheApp.PF.getLoginType();
        String inforStr = "";
        // Only non-empty fields are put into the JSON, so a blank field is left out rather than
        // sent empty. If building it throws, inforStr stays empty and the update is still sent.
        try {
            JSONObject infoJo = new JSONObject();
            if (!TextUtils.isEmpty(userInfo.CarID)) {
                infoJo.put("CarID", userInfo.CarID);
            }
            if (!TextUtils.isEmpty(userInfo.CarModel)) {
                infoJo.put("CarModel", userInfo.CarModel);
            }
            if (!TextUtils.isEmpty(userInfo.CarKind)) {
                infoJo.put("CarKind", userInfo.CarKind);
            }
            if (!TextUtils.isEmpty(userInfo.CarColour)) {
                infoJo.put("CarColour", userInfo.CarColour);
            }
            if (!TextUtils.isEmpty(userInfo.CarType)) {
                infoJo.put("CarType", userInfo.CarType);
            }
            if (!TextUtils.isEmpty(userInfo.CarBrand)) {
                infoJo.put("CarBrand", userInfo.CarBrand);
            }
            if (!TextUtils.isEmpty(userInfo.VehicleIdNum)) {
                infoJo.put("VehicleIdNum", userInfo.VehicleIdNum);
            }
            if (!TextUtils.isEmpty(userInfo.EngineSerialNum)) {
                infoJo.put("EngineSerialNum", userInfo.EngineSerialNum);
            }
            if (!TextUtils.isEmpty(userInfo.CarFacePhotoUrl)) {
                infoJo.put("CarFacePhotoUrl", userInfo.CarFacePhotoUrl);
            }
            inforStr = infoJo.toJSONString();
        } catch (Exception e) {
        }
        LoginManager.getInstance().updateUserInfo(userName, type, inforStr, new LoginListener<BaseLoginRet<LoginUserData>>() {
            @Override
            public void onSuccess(BaseLoginRet<LoginUserData> baseRet) {
                // Unlike registration, success stores the user and opens the main screen without
                // calling loginSuccess.
                LocationHelp.saveUser(TxCarInfoActivity.this, userInfo);
                LocationHelp.goMainActivity(TxCarInfoActivity.this);
            }

            @Override
            public void onErrorMsg(int code, String msg) {
                RingToast.show("更新失败：" + msg);
            }
        });
    }

    /**
     * Each watcher stores the raw text, but setBottonStyle, called right after, overwrites all
     * snapshots with trimmed values read from the views, so the raw assignment never outlasts the
     * call.
     */
    private void addTextWatcher() {
        edtCarID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                carID = s.toString();
                setBottonStyle(isEdit);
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
                setBottonStyle(isEdit);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtCarColour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CarColour = s.toString();
                setBottonStyle(isEdit);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtVehicleIdNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                VehicleIdNum = s.toString();
                setBottonStyle(isEdit);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtEngineSerialNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EngineSerialNum = s.toString();
                setBottonStyle(isEdit);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The parameter shadows the isEdit field, though every caller passes the field itself. In edit
     * mode the right label turns grey when all eight fields are empty and red and clickable
     * otherwise; the empty case leaves its clickability unchanged, and outside edit mode the label
     * is not touched.
     */
    private void setBottonStyle(Boolean isEdit) {
        carID = edtCarID.getText().toString().trim();
        carBrand = edtCarBrand.getText().toString().trim();
        carModel = tvCarModel.getText().toString().trim();
        carKind = tvCarKind.getText().toString().trim();
        carType = tvCarType.getText().toString().trim();
        CarColour = edtCarColour.getText().toString().trim();
        VehicleIdNum = edtVehicleIdNum.getText().toString().trim();
        EngineSerialNum = edtEngineSerialNum.getText().toString().trim();
        if (TextUtils.isEmpty(carID) && TextUtils.isEmpty(carBrand) && TextUtils.isEmpty(carModel)
                && TextUtils.isEmpty(carKind) && TextUtils.isEmpty(carType)
                && TextUtils.isEmpty(CarColour) && TextUtils.isEmpty(VehicleIdNum) && TextUtils.isEmpty(EngineSerialNum)) {
            if (isEdit) {
                tvRight.setText("清空");
                tvRight.setTextColor(Color.parseColor("#C0C5CB"));
            }
        } else {
            if (isEdit) {
                TextViewUtils.setClickable(tvRight, true);
                tvRight.setText("清空");
                tvRight.setTextColor(Color.parseColor("#EC5151"));
            }
        }
        // Save is enabled from plate number and car kind alone, with the province code not checked
        // here; so with number "B12345" and a kind chosen but no province, save turns blue and
        // tapping it stops at setVehicles' province toast.
        if (!TextUtils.isEmpty(carID) && !TextUtils.isEmpty(carKind)) {
            tvSave.setTextColor(TheApp.getAppResources().getColor(R.color.white));
            tvSave.setBackgroundResource(R.drawable.tx_btn_bg_blue);
            TextViewUtils.setClickable(tvSave, true);
        } else {
            tvSave.setTextColor(Color.parseColor("#C0C5CB"));
            TextViewUtils.setClickable(tvSave, false);
            tvSave.setBackgroundResource(R.drawable.tx_btn_bg_a1b8d7);
        }
    }

    /**
     * Built in onFindViews; the click handler sets each one's list again and shows it.
     */
    OptionsPickerView pvPowerType;
    OptionsPickerView pvCarKind;
    OptionsPickerView pvCarType;

    //选项1
    private ArrayList<String> powerTypeItems = new ArrayList<>();
    //选项2
    private ArrayList<String> carKindItems = new ArrayList<>();
    //选项3
    private ArrayList<String> carTypeItems = new ArrayList<>();

    /**
     * Only RESULT_OK with REQUEST_CODE is handled, so a cancelled pick changes nothing. The first
     * selected item's path is kept in localPath and previewed, and the upload waits for the save
     * click.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE:
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        if (selectList != null && selectList.size() > 0) {
                            RingLog.i("选择图片：" + JSON.toJSONString(selectList));
                            localPath = FileNameUtils.getSelectFileUrl(this, selectList.get(0));
                            DevRing.imageManager().loadFile(new File(localPath), ivSelect);
                        }
                        break;
                }
                break;
        }

    }
}
