/*
 * Shows the user's saved places in three parts: one home slot stored with collection_type 1, one
 * company, unit or school slot stored with collection_type 2, and a list of every other saved row.
 * All three are read through MyCollectionUtils. After each write the code calls
 * LocationHelp.updateCollection, redraws the two slots with setOftenGoToPlace and updates the edit
 * button with setRightText. A slot is filled either by starting TxLocationSearchActivity for a
 * result or by a "location_my_collection_map_select" event, and both paths end in getHomeData or
 * getCompanyData. List rows carry a select flag plus an entry in isSelectMap, which edit mode,
 * select all and batch delete keep in step. Tapping a place forwards its title and coordinates
 * through sendActivity, whose target depends on extras of the intent that started this screen.
 */
package com.valdanix.westlink.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valdanix.westlink.R;
import com.valdanix.westlink.adapter.TxCollectionAdapter;
import com.valdanix.westlink.bean.EventBean;
import com.valdanix.westlink.bean.TxLocation;
import com.valdanix.westlink.bean.TxMyCollectionBean;
import com.valdanix.westlink.bean.TxSearchlistBean;
import com.valdanix.westlink.callback.RequestCallback;
import com.valdanix.westlink.db.MyCollection;
import com.valdanix.westlink.holder.TxCollectionHolder;
import com.valdanix.westlink.mvp.LocationHelp;
import com.valdanix.westlink.mvp.dbutils.MyCollectionUtils;
import com.valdanix.westlink.view.MultiListView;
import com.valdanix.westlink.view.ShowDialogUtils;
import com.valdanix.westlink.view.pop.SelectLocationTypePopWindow;
import com.valdanix.westlink.view.textview.TextViewUtils;
import com.jalletia.devring.other.toast.RingToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TxMyCollectionActivity extends BaseEventBusRootActivity {

    /**
     * Sent to the search screen as its "requestCode" extra; the request codes actually passed to
     * startActivityForResult are REQUEST_HOME and REQUEST_COMPANY, and onActivityResult tells the
     * two slots apart only by those.
     */
    public static final int REQUEST_MY_COLLECTION = 12;
    public static final int REQUEST_HOME = 11;
    public static final int REQUEST_COMPANY = 22;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_company)
    ImageView ivCompany;
    @BindView(R.id.iv_go_company)
    ImageView ivGoCompany;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_dialog_tab_icon)
    ImageView ivDialogTabIcon;
    @BindView(R.id.tv_dialog_tab)
    TextView tvDialogTab;
    @BindView(R.id.tv_dialog_tab_title)
    TextView tvDialogTabTitle;
    @BindView(R.id.ll_dialog_edit)
    LinearLayout llDialogEdit;
    @BindView(R.id.lv_collection)
    MultiListView lvCollection;
    @BindView(R.id.rb_unit)
    RadioButton rbUnit;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rb_school)
    RadioButton rbSchool;
    @BindView(R.id.rg_company)
    RadioGroup rgCompany;
    @BindView(R.id.cb_go_company)
    CheckBox cbGoCompany;
    @BindView(R.id.cb_go_home)
    CheckBox cbGoHome;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_tab_company)
    TextView tvTabCompany;
    /***
     * 是否处于编辑状态
     */
    private Boolean isWrite = false;
    /***
     * 是否处于全选状态
     */
    private Boolean isAll = false;
    private TxCollectionAdapter adapterCollection;
    /***
     * 是否设置公司
     */
    private Boolean goCompany = false;
    /***
     * 是否设置家
     */
    private Boolean goHome = false;
    /***
     * 公司
     */
    MyCollection compayCollection;
    /***
     * 家
     */
    MyCollection homeCollection;
    /**
     * Checked state of each list row, seeded false for every row in onFindViews and reset to false
     * whenever edit mode is toggled; batch delete removes exactly the rows whose entry is true.
     */
    private Map<TxMyCollectionBean, Boolean> isSelectMap = new HashMap<>();
    private SelectLocationTypePopWindow selectLocationTypePopWindow;
    /**
     * Values of the MY_COLLECTION_TYPE extra read in sendActivity: details opens the place's
     * detail screen and route hands it on as a route point; any other value, or no extra, makes a
     * tap do nothing.
     */
    public static final String MY_COLLECTION_LOCATION_DETAILS = "my_collection_location_details";
    public static final String MY_COLLECTION_LOCATION_ROUTE = "my_collection_location_route";
    public static final String MY_COLLECTION_TYPE = "my_collection_type";

    @Override
    public void onGetEvent(EventBean event) {
        super.onGetEvent(event);
        // The slot this picked place fills is decided by colType, set just before the search was
        // opened. Only colType 1 means home; every other value, including the default 0, goes to
        // the company slot.
        if ("location_my_collection_map_select".equals(event.getEventType())) {
            TxSearchlistBean data = (TxSearchlistBean) event.getData();
            if (colType == 1) {
                getHomeData(data);
            } else {
                getCompanyData(data);
            }
        }
    }

    /**
     * Slot awaiting a picked place (1 home, 2 company), read by onGetEvent. collection_type
     * instead holds the slot whose edit dialog is open, so the dialog's edit and delete buttons
     * know which row to act on.
     */
    int colType;
    private int collection_type;


    @Override
    protected void onInit() {
        super.onInit();
        setContentView(R.layout.activity_tx_my_collection);
        iSystemBarPresenterCompl.setSysTextGray();
    }

    @Override
    protected void onFindViews() {
        super.onFindViews();
        tvTitle.setText("收藏夹");
        tvRight.setText("编辑");
        // The two fixed slots are fetched before setOftenGoToPlace because it draws home from
        // homeCollection; it re-reads the company slot itself.
        homeCollection = MyCollectionUtils.selectEqOneMyCollection(1);
        compayCollection = MyCollectionUtils.selectEqOneMyCollection(2);
        setOftenGoToPlace();
        List<MyCollection> myCollections = MyCollectionUtils.selectMyCollection();
        List<TxMyCollectionBean> mydata = new ArrayList<>();
        setRightText();
        // Rows with collection_type 1 or 2 are the fixed slots and are skipped, the same rule
        // setRightText uses when counting. The stored location is a JSON string parsed back into a
        // TxLocation here, since taps need its lat and lng.
        for (MyCollection myCollection : myCollections) {
            if (myCollection.collection_type != 1 && myCollection.collection_type != 2) {
                TxMyCollectionBean collectionBean = new TxMyCollectionBean();
                collectionBean.id = myCollection.ids;
                collectionBean.location = JSON.parseObject(myCollection.location, TxLocation.class);
                collectionBean.title = myCollection.title;
                collectionBean.address = myCollection.address;
                collectionBean.type = myCollection.type;
                collectionBean._distance = myCollection._distance;
                mydata.add(collectionBean);
                isSelectMap.put(collectionBean, false);
            }
        }
        adapterCollection = new TxCollectionAdapter(this);
        lvCollection.setAdapter(adapterCollection);
        // Rows go into the adapter's own list after it is attached, so notifyDataSetChanged is
        // needed for the list to draw them.
        adapterCollection.getData().addAll(mydata);
        adapterCollection.notifyDataSetChanged();

        lvCollection.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Long press asks for confirmation and deletes only that row. The row leaves the
                // adapter only when the database delete returns true, so a failed delete leaves
                // the list unchanged. Returning true consumes the press so the click listener does
                // not fire as well.
                ShowDialogUtils.showButtonDiolag(TxMyCollectionActivity.this, "确定删除此条记录?", new RequestCallback() {
                    @Override
                    public void onResponse(boolean isConfirm) {
                        super.onResponse(isConfirm);
                        if (isConfirm) {
                            TxMyCollectionBean adapterItem = adapterCollection.getItem(position);
                            if (MyCollectionUtils.deleteOneMyCollection(0, adapterItem.id)) {
                                LocationHelp.updateCollection();
                                adapterCollection.getData().remove(adapterItem);
                                adapterCollection.notifyDataSetChanged();
                                setRightText();
                            }
                        }
                    }
                });
                return true;
            }
        });
        lvCollection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TxMyCollectionBean txMyCollectionBean = (TxMyCollectionBean) parent.getItemAtPosition(position);
                TxCollectionHolder holder = (TxCollectionHolder) view.getTag();
                // In edit mode a tap toggles the row's checkbox and records the new state in the
                // map and in select (3 checked, 4 unchecked), so a redraw keeps it. Outside edit
                // mode a tap hands the place on through sendActivity.
                if (isWrite) {
                    holder.cbItem.toggle();
                    isSelectMap.put(txMyCollectionBean, holder.cbItem.isChecked());
                    txMyCollectionBean.select = holder.cbItem.isChecked() ? 3 : 4;
                } else {
                    sendActivity(txMyCollectionBean.title, txMyCollectionBean.location.lat, txMyCollectionBean.location.lng);
                }
            }
        });
        // Changing the kind of the second slot updates its label, both icons and the stored
        // location_type together, using one number (2 company, 3 unit, 4 school) as both type and
        // drawable level, so setOftenGoToPlace can later restore the icon straight from
        // location_type. The row is fetched fresh from the database rather than taken from
        // compayCollection.
        rgCompany.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                MyCollection myCollection = MyCollectionUtils.selectEqOneMyCollection(2);
                switch (checkedId) {
                    case R.id.rb_company:
                        tvDialogTab.setText("公司");
                        tvTabCompany.setText("去公司");
                        ivGoCompany.getDrawable().setLevel(2);
                        ivDialogTabIcon.getDrawable().setLevel(2);
                        myCollection.setLocation_type(2);
                        break;
                    case R.id.rb_unit:
                        tvDialogTab.setText("单位");
                        tvTabCompany.setText("去单位");
                        ivGoCompany.getDrawable().setLevel(3);
                        ivDialogTabIcon.getDrawable().setLevel(3);
                        myCollection.setLocation_type(3);
                        break;
                    case R.id.rb_school:
                        tvDialogTab.setText("学校");
                        tvTabCompany.setText("去学校");
                        ivGoCompany.getDrawable().setLevel(4);
                        ivDialogTabIcon.getDrawable().setLevel(4);
                        myCollection.setLocation_type(4);
                        break;

                }
                // This also runs when a later setOftenGoToPlace call checks a different radio
                // button, and then writes back the type it just read.
                LocationHelp.updateCollection();
                MyCollectionUtils.updateOneMyCollection(myCollection);
            }
        });
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();
        // Created here and used by getCompanyData to ask which kind of place the newly set second
        // slot is.
        selectLocationTypePopWindow = new SelectLocationTypePopWindow(this);
    }

    /***
     * 设置编辑按钮状态
     * 列表大于0时才可以点击编辑
     */
    private void setRightText() {
        // Counts from the database rather than the adapter, so the result matches after deletes
        // made by any path. Example: home, company and three other rows give size 3 and an active
        // button; only home and company give 0, so the button takes the disabled color and cannot
        // be clicked, and edit mode cannot be entered on an empty list.
        List<MyCollection> myCollections = MyCollectionUtils.selectMyCollection();
        // The home and company rows have their own slots and are not in the list.
        int size = 0;
        for (MyCollection myCollection : myCollections) {
            if (myCollection.collection_type != 1 && myCollection.collection_type != 2) {
                size++;
            }
        }
        if (size > 0) {
            tvRight.setTextColor(Color.parseColor("#3E454F"));
            TextViewUtils.setClickable(tvRight, true);
        } else {
            tvRight.setTextColor(Color.parseColor("#C0C5CB"));
            TextViewUtils.setClickable(tvRight, false);
        }
    }

    @OnClick({R.id.tv_dialog_edit, R.id.iv_company, R.id.tv_dialog_close, R.id.rl_all, R.id.tv_dialog_delete,
            R.id.iv_home, R.id.iv_back, R.id.tv_right, R.id.rl_go_company, R.id.rl_go_home, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Entering edit mode sets select to 2 on every row, and leaving it sets select to
                // 1. The adapter reads this flag to decide how to draw each row. Either way every
                // row is unchecked in isSelectMap too, so the delete step sees what is drawn.
                isWrite = !isWrite;
                tvRight.setText(isWrite ? "完成" : "编辑");
                rlDelete.setVisibility(isWrite ? View.VISIBLE : View.GONE);
                for (int i = 0; i < adapterCollection.getData().size(); i++) {
                    TxMyCollectionBean txMyCollectionBean = adapterCollection.getData().get(i);
                    txMyCollectionBean.select = isWrite ? 2 : 1;
                    isSelectMap.put(txMyCollectionBean, false);
                }
                adapterCollection.notifyDataSetChanged();
                break;
            case R.id.rl_all:
                // Select all flips isAll and applies it to every row: true marks each row checked
                // (select 3, map true), false marks each unchecked (select 4, map false). Taps on
                // single rows do not change isAll, so the next press flips from the last
                // select-all state, not from what is drawn.
                isAll = !isAll;
                tvAll.setText(isAll ? "取消全选" : "全选");
                for (int i = 0; i < adapterCollection.getData().size(); i++) {
                    TxMyCollectionBean collectionBean = adapterCollection.getData().get(i);
                    isSelectMap.put(collectionBean, isAll);
                    collectionBean.select = isAll ? 3 : 4;
                    adapterCollection.getData().set(i, collectionBean);
                }
                adapterCollection.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                // Batch delete walks every row, sets it back to select 2 and deletes from the
                // database each row whose map entry is true. Deleted rows are collected and
                // removed after the loop, because removing while indexing would skip the row
                // following each removal.
                ShowDialogUtils.showButtonDiolag(this, "删除选中得收藏点", new RequestCallback() {
                    @Override
                    public void onResponse(boolean isConfirm) {
                        super.onResponse(isConfirm);
                        if (isConfirm) {
                            List<TxMyCollectionBean> deleteList = new ArrayList<>();
                            for (int i = 0; i < adapterCollection.getData().size(); i++) {
                                TxMyCollectionBean collectionBean = adapterCollection.getData().get(i);
                                collectionBean.select = 2;
                                adapterCollection.getData().set(i, collectionBean);
                                if (isSelectMap.get(collectionBean)) {
                                    if (MyCollectionUtils.deleteOneMyCollection(0, collectionBean.id)) {
                                        deleteList.add(collectionBean);
                                    }
                                }
                            }
                            LocationHelp.updateCollection();
                            adapterCollection.getData().removeAll(deleteList);
                            adapterCollection.notifyDataSetChanged();
                            // Runs last so the edit button is disabled once the database holds no
                            // list rows.
                            setRightText();
                        }
                    }
                });
                break;
            // A filled slot works as a shortcut: its stored JSON location is parsed and forwarded
            // like a list tap. An empty slot opens the search instead, with colType recording
            // which slot the picked place is for.
            case R.id.rl_go_company:
                if (compayCollection != null) {
                    TxLocation txLocation = JSON.parseObject(compayCollection.location, TxLocation.class);
                    sendActivity(compayCollection.title, txLocation.lat, txLocation.lng);
                } else {
                    colType = 2;
                    selectLocation(colType);
                }
                break;
            case R.id.rl_go_home:
                if (homeCollection != null) {
                    TxLocation txLocation = JSON.parseObject(homeCollection.location, TxLocation.class);
                    sendActivity(homeCollection.title, txLocation.lat, txLocation.lng);
                } else {
                    colType = 1;
                    selectLocation(colType);
                }
                break;
            // The icons open the bottom dialog for that slot; collection_type remembers the slot
            // because the dialog's edit and delete buttons arrive as later clicks.
            case R.id.iv_company:
                collection_type = 2;
                setDialogEdit(2, compayCollection);
                break;
            case R.id.iv_home:
                collection_type = 1;
                setDialogEdit(1, homeCollection);
                break;
            case R.id.tv_dialog_edit:
                llDialogEdit.setVisibility(View.GONE);
                // Copied so that a place coming back by event lands in the same slot as one coming
                // back by activity result.
                colType = collection_type;
                selectLocation(collection_type);
                break;
            case R.id.tv_dialog_delete:
                llDialogEdit.setVisibility(View.GONE);
                deleteLocation(collection_type);
                break;
            case R.id.tv_dialog_close:
                llDialogEdit.setVisibility(View.GONE);
                break;
        }
    }

    /***
     * 设置常去的地方
     */
    private void setOftenGoToPlace() {
        // Home is drawn from the field as the caller left it, so callers set or clear
        // homeCollection first; the company slot is re-read from the database below instead.
        if (homeCollection != null) {
            goHome = true;
            tvHome.setText(homeCollection.title);
            ivHome.setVisibility(View.VISIBLE);
        } else {
            goHome = false;
            tvHome.setText("点击设置");
            ivHome.setVisibility(View.GONE);
        }
        compayCollection = MyCollectionUtils.selectEqOneMyCollection(2);
        if (compayCollection != null) {
            goCompany = true;
            String title = "";
            // location_type 2, 3 and 4 select company, unit and school. Any other value leaves the
            // tab title empty and checks no button, while the icons below still take the raw value
            // as drawable level.
            if (compayCollection.location_type == 2) {
                rbCompany.setChecked(true);
                title = "公司";
            } else if (compayCollection.location_type == 3) {
                rbUnit.setChecked(true);
                title = "单位";
            } else if (compayCollection.location_type == 4) {
                rbSchool.setChecked(true);
                title = "学校";
            }
            tvTabCompany.setText(title);
            tvCompany.setText(compayCollection.title);
            ivCompany.setVisibility(View.VISIBLE);
            ivGoCompany.getDrawable().setLevel(compayCollection.location_type);
            ivDialogTabIcon.getDrawable().setLevel(compayCollection.location_type);

        } else {
            goCompany = false;
            tvTabCompany.setText("去公司/学校");
            tvCompany.setText("点击设置");
            ivCompany.setVisibility(View.GONE);
        }
    }

    /***
     * 删除地点和文字更新
     *
     * @param type
     */
    private void deleteLocation(int type) {
        // Any type other than 1 acts on the company slot. Fields and screen change only when the
        // database delete returns true.
        MyCollection locationMyCollection = type == 1 ? MyCollectionUtils.selectEqOneMyCollection(type) : MyCollectionUtils.selectEqOneMyCollection(2);
        if (MyCollectionUtils.deleteOneMyCollection(locationMyCollection)) {
            if (type == 1) {
                homeCollection = null;
            } else {
                compayCollection = null;
            }
            setOftenGoToPlace();
            LocationHelp.updateCollection();
            setRightText();
        }
    }

    /***
     * 去搜索常去的地方
     *
     * @param type
     */
    private void selectLocation(int type) {
        // Both branches send the same extras and differ only in request code, 11 for home and 22
        // for company, which onActivityResult uses to route the result.
        Intent intent = new Intent(getBaseContext(), TxLocationSearchActivity.class);
        if (type == 1) {
            intent.putExtra(BaseSearchActivity.SEARCH_TYPE, BaseSearchActivity.SEARCH_MY_COLLECTION);
            intent.putExtra("requestCode", REQUEST_MY_COLLECTION);
            startActivityForResult(intent, REQUEST_HOME);
        } else {
            intent.putExtra(BaseSearchActivity.SEARCH_TYPE, BaseSearchActivity.SEARCH_MY_COLLECTION);
            intent.putExtra("requestCode", REQUEST_MY_COLLECTION);
            startActivityForResult(intent, REQUEST_COMPANY);
        }
    }

    /***
     * 设置底部弹起框内容
     *
     * @param type
     * @param current_myCollection
     */
    private void setDialogEdit(int type, MyCollection current_myCollection) {
        // A slot with no row opens no dialog. Home hides the kind selector; the second slot shows
        // it and titles the tab from location_type, empty for values other than 2, 3 or 4.
        if (current_myCollection == null) {
            return;
        }
        llDialogEdit.setVisibility(View.VISIBLE);
        tvDialogTabTitle.setText(current_myCollection.title);

        if (type == 1) {
            tvDialogTab.setText("回家");
            rgCompany.setVisibility(View.GONE);
        } else {
            rgCompany.setVisibility(View.VISIBLE);
            String title = "";
            if (current_myCollection.location_type == 2) {
                title = "公司";
            } else if (current_myCollection.location_type == 3) {
                title = "单位";
            } else if (current_myCollection.location_type == 4) {
                title = "学校";
            }
            tvDialogTab.setText(title);
        }
    }

    /***
     * 发送到地点详情或路线
     */
    private void sendActivity(String address, double lat, double lon) {
        // Reads the extras of the intent that started this screen, not anything on the tapped row.
        // For a route, that intent's own "requestCode" extra is passed on (0 if absent) and the
        // coordinates are narrowed to float, which keeps about seven significant digits: a
        // latitude of 30.123456789 arrives as about 30.123457.
        String collectionType = getIntent().getStringExtra(MY_COLLECTION_TYPE);
        if (MY_COLLECTION_LOCATION_DETAILS.equals(collectionType)) {
            LocationHelp.sendLocationDetails(this, address, lat, lon);
        } else if (MY_COLLECTION_LOCATION_ROUTE.equals(collectionType)) {
            int requestCode = getIntent().getIntExtra("requestCode", 0);
            LocationHelp.sendLocationRoute(this, requestCode, address, (float) lat, (float) lon);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, or without a "txSearchlistBean" extra, are ignored, so
        // cancelling the search leaves the slot as it was.
        if (resultCode != RESULT_OK)
            return;
        TxSearchlistBean txSearchlistBean = (TxSearchlistBean) data.getSerializableExtra("txSearchlistBean");
        if (txSearchlistBean == null)
            return;
        switch (requestCode) {
            case REQUEST_HOME:
                getHomeData(txSearchlistBean);
                break;
            case REQUEST_COMPANY:
                getCompanyData(txSearchlistBean);
                break;
        }
    }

    /***
     * 回家地点设置成功回调
     *
     * @param txSearchlistBean
     *  设置回家的消息
     */
    private void getHomeData(TxSearchlistBean txSearchlistBean) {
        // Home is kept as a single row: inserted with collection_type and location_type 1 when
        // absent, otherwise overwritten field by field with both types forced back to 1. The field
        // changes only when the insert returns a row or the update returns true, and the refresh
        // below runs whenever a home row is known.
        MyCollection locationMyCollection = MyCollectionUtils.selectEqOneMyCollection(1);
        if (locationMyCollection == null) {
            homeCollection = MyCollectionUtils.insertMyCollection(txSearchlistBean.id, txSearchlistBean.type, txSearchlistBean.title, txSearchlistBean.address,
                    txSearchlistBean._distance, 1, 1, JSON.toJSONString(txSearchlistBean.location));
        } else {
            locationMyCollection.ids = txSearchlistBean.id;
            locationMyCollection.title = txSearchlistBean.title;
            locationMyCollection.type = txSearchlistBean.type;
            locationMyCollection.address = txSearchlistBean.address;
            locationMyCollection._distance = txSearchlistBean._distance;
            locationMyCollection.location = JSON.toJSONString(txSearchlistBean.location);
            locationMyCollection.location_type = 1;
            locationMyCollection.collection_type = 1;
            if (MyCollectionUtils.updateOneMyCollection(locationMyCollection)) {
                homeCollection = locationMyCollection;
            }
        }
        if (homeCollection != null) {
            setOftenGoToPlace();
            LocationHelp.updateCollection();
            setRightText();
        }
    }

    /***
     * 要去公司地点设置成功回调
     *
     *@param txSearchlistBean
     *  设置要去地点的消息
     *
     */
    private void getCompanyData(TxSearchlistBean txSearchlistBean) {
        // Same single-row handling as getHomeData for the second slot, but location_type is reset
        // to 2 (company) for every new place. The kind is then picked in the popup, and the screen
        // is refreshed only inside its onResponseString callback, whose string also appears in the
        // confirmation toast.
        MyCollection locationMyCollection = MyCollectionUtils.selectEqOneMyCollection(2);
        if (locationMyCollection == null) {
            compayCollection = MyCollectionUtils.insertMyCollection(txSearchlistBean.id, txSearchlistBean.type, txSearchlistBean.title, txSearchlistBean.address,
                    txSearchlistBean._distance, 2, 2, JSON.toJSONString(txSearchlistBean.location));
        } else {
            locationMyCollection.ids = txSearchlistBean.id;
            locationMyCollection.title = txSearchlistBean.title;
            locationMyCollection.type = txSearchlistBean.type;
            locationMyCollection.address = txSearchlistBean.address;
            locationMyCollection._distance = txSearchlistBean._distance;
            locationMyCollection.location = JSON.toJSONString(txSearchlistBean.location);
            locationMyCollection.location_type = 2;
            locationMyCollection.collection_type = 2;
            if (MyCollectionUtils.updateOneMyCollection(locationMyCollection)) {
                compayCollection = locationMyCollection;
            }
        }
        if (compayCollection != null) {
            selectLocationTypePopWindow.showPopupWindow(tvCompany, new RequestCallback() {
                @Override
                public void onResponseString(String response) {
                    super.onResponseString(response);
                    RingToast.show("已经设置" + compayCollection.title + "为" + response);
                    setOftenGoToPlace();
                    LocationHelp.updateCollection();
                    setRightText();
                }
            });
        }
    }
}
