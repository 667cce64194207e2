/*
 * Lets the user type a place query, shows live results near the start point, and keeps a history
 * of picked places in a local store. Each keystroke clears the result list and asks
 * TxSearchLocationViewModel to search around the start coordinates held in TheApp.PF. The observer
 * set up in onFindViews refills searchlists from the reply. Picking a result stores it in history
 * and hands it to sendLocation. sendLocation either returns the place to the caller or opens map
 * details, depending on the SEARCH_TYPE extra. History rows are rebuilt from SearchHistory records
 * in onInitViews and can be deleted one at a time or all at once.
 */
package com.valdanix.westlink.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.adapter.TxResultAdapter;
import com.valdanix.westlink.bean.TxLocation;
import com.valdanix.westlink.bean.TxSearchlistBean;
import com.valdanix.westlink.callback.RequestCallback;
import com.valdanix.westlink.db.SearchHistory;
import com.valdanix.westlink.mvp.LocationHelp;
import com.valdanix.westlink.mvp.dbutils.SearchHistoryUtils;
import com.valdanix.westlink.view.MultiListView;
import com.valdanix.westlink.view.ShowDialogUtils;
import com.valdanix.westlink.viewmodel.TxSearchLocationViewModel;
import com.jalletia.devring.other.toast.RingToast;

import java.util.ArrayList;
import java.util.List;

public class BaseSearchActivity extends BaseEventBusRootActivity implements AdapterView.OnItemClickListener {
    /**
     * Intent extra key whose value picks the branch in sendLocation; the key text itself is what
     * must match, so it is kept exactly as spelled.
     */
    public static final String SEARCH_TYPE = "serarch_type";
    public static final String SEARCH_ROUTE_COMPONENT = "route_component";
    public static final String SEARCH_MY_COLLECTION = "my_collection";
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.lv_history)
    MultiListView lvHistory;
    @BindView(R.id.listView)
    ListView lvSearch;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * adapterSearch shows the live results in searchlists, while adapterHistory owns its own list,
     * built once from the store in onInitViews.
     */
    private TxResultAdapter adapterSearch, adapterHistory;
    /**
     * Only cleared and refilled in place, never reassigned, so the adapter built on it in
     * onFindViews keeps seeing the current rows.
     */
    private ArrayList<TxSearchlistBean> searchlists = new ArrayList<>();
    private TxSearchLocationViewModel viewModel;

    @Override
    protected void onFindViews() {
        super.onFindViews();
        edtSearch.addTextChangedListener(textWatcher);
        adapterSearch = new TxResultAdapter(this, R.id.listView, searchlists);
        lvSearch.setAdapter(adapterSearch);
        lvSearch.setOnItemClickListener(this);
        // Scoped to this activity, so the provider hands back the same view model instance for as
        // long as the activity's ViewModelStore lives.
        viewModel = new ViewModelProvider(this).get(TxSearchLocationViewModel.class);
        // Each reply replaces the list, so a reply arriving after a later keystroke is not merged
        // with the newer one.
        viewModel.getLiveData().observe(this, bean -> {
            // A null value from the LiveData is ignored and the list stays as it is.
            if (bean== null)return;
            try {
                // An empty reply only shows a toast and leaves the list as the watcher left it,
                // which is already cleared for the keystroke that led here. If data is null, the
                // exception is caught and printed, and the list is left alone.
                if (bean.data.size() == 0) {
                    RingToast.show("暂无数据");
                } else {
                    searchlists.clear();
                    for (TxSearchlistBean poisBean : bean.data) {
                        searchlists.add(poisBean);
                    }
                    adapterSearch.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String key = s.toString();
            // The list is cleared before the request, so stale rows do not mix with the next
            // response; the list view is told at once, or its next layout finds the adapter changed
            // behind its back.
            searchlists.clear();
            adapterSearch.notifyDataSetChanged();
            // The result list is visible only while the field holds text, so clearing the box
            // shows the history list alone.
            if (!TextUtils.isEmpty(key)) {
                lvSearch.setVisibility(View.VISIBLE);
            } else {
                lvSearch.setVisibility(View.GONE);
            }
            // A search is sent on every change, even for an empty key, centred on the start
            // latitude and longitude stored in PF.
            viewModel.searchLocation(key, TheApp.PF.getStartLatitude(), TheApp.PF.getStartLongitude());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void onInitViews() {
        super.onInitViews();
        // Each stored record is turned back into a TxSearchlistBean; the location was stored as
        // JSON text and is parsed back into a TxLocation.
        List<SearchHistory> searchHistories = SearchHistoryUtils.selectSearchHistory();
        ArrayList<TxSearchlistBean> txSearchlistBeans = new ArrayList<>();
        for (SearchHistory search : searchHistories) {
            TxSearchlistBean bean = new TxSearchlistBean();
            bean.id = search.ids;
            bean.type = search.type;
            bean.title = search.title;
            bean.address = search.address;
            bean._distance = search._distance;
            bean.location = JSON.parseObject(search.location, TxLocation.class);
            txSearchlistBeans.add(bean);
        }
        // The delete-all label shows only when at least one history row exists.
        tvDelete.setVisibility(txSearchlistBeans.size() > 0 ? View.VISIBLE : View.GONE);
        adapterHistory = new TxResultAdapter(this, R.id.listView, txSearchlistBeans);
        lvHistory.setAdapter(adapterHistory);
        adapterHistory.notifyDataSetChanged();
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TxSearchlistBean bean = adapterHistory.getItem(position);
                if (bean != null) {
                    sendLocation(bean);
                }
            }
        });
        lvHistory.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The long press asks for confirmation first; returning true below consumes the
                // press, so no ordinary click follows it.
                ShowDialogUtils.showButtonDiolag(BaseSearchActivity.this, "确定删除此条记录?", new RequestCallback() {
                    @Override
                    public void onResponse(boolean res) {
                        super.onResponse(res);
                        if (res) {
                            // The row is deleted from the store by id first, and it is dropped
                            // from the adapter only if the store reports success, so the list and
                            // the store stay in step.
                            TxSearchlistBean bean = adapterHistory.getItem(position);
                            boolean isToDel = SearchHistoryUtils.deleteOneSearchHistory(bean.id);
                            if (isToDel) {
                                adapterHistory.remove(bean);
                            }
                        }
                    }
                });
                return true;
            }
        });
    }


    @OnClick({R.id.tv_delete, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Clearing hides the label, empties the store, then empties and redraws the
                // adapter.
                tvDelete.setVisibility(View.GONE);
                SearchHistoryUtils.deleteAllSearchHistory();
                adapterHistory.clear();
                adapterHistory.notifyDataSetChanged();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * There are three cases. For a route component, the title and coordinates go back as separate
     * extras and the activity finishes. For a collection, the whole bean goes back and the
     * activity finishes. Otherwise map details open and this screen stays.
     */
    public void sendLocation(TxSearchlistBean bean) {
        // A missing SEARCH_TYPE extra gives null, which matches neither constant and falls to the
        // map-details branch.
        if (SEARCH_ROUTE_COMPONENT.equals(getIntent().getStringExtra(SEARCH_TYPE))) {
            //组件 编辑路线 添加停靠点 目的地
            Intent intent = new Intent();
            intent.putExtra("address", bean.title); // 名称
            intent.putExtra("latitude", bean.location.lat);
            intent.putExtra("longitude", bean.location.lng);
            setResult(RESULT_OK, intent);
            finish();
        } else if (SEARCH_MY_COLLECTION.equals(getIntent().getStringExtra(SEARCH_TYPE))) {
            Intent intent = new Intent();
            intent.putExtra("txSearchlistBean", bean);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            //地图详情
            LocationHelp.sendLocationDetails(this, bean.title, bean.location.lat, bean.location.lng);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TxSearchlistBean bean = adapterSearch.getItem(position);
        if (bean != null) {
            // The pick is saved to history before it is acted on, with its location serialised to
            // JSON text for the store.
            SearchHistoryUtils.insertSearchHistory(bean.id,bean.type, bean.title, bean.address, bean._distance, JSON.toJSONString(bean.location));
            sendLocation(bean);
        }
    }
}
