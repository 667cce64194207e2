package com.valdanix.westlink.activity;

import static com.valdanix.westlink.activity.MainNaviActivityTest.click;
import static com.valdanix.westlink.viewmodel.TxSearchLocationViewModelTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.valdanix.westlink.R;
import com.valdanix.westlink.bean.TxLocation;
import com.valdanix.westlink.bean.TxMyCollectionBean;
import com.valdanix.westlink.bean.TxSearchlistBean;
import com.valdanix.westlink.mvp.dbutils.MyCollectionUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import okhttp3.mockwebserver.MockWebServer;
import com.tencent.v2xlib.V2xHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import servers.MapWebServer;

/**
 * Favourites, opened from the main screen: the list, and the home and company slots.
 */
@RunWith(RobolectricTestRunner.class)
public class TxMyCollectionActivityTest {

    private static final String PARK = "{\"lat\":23.126,\"lng\":113.37}";
    private static final String TOWER = "{\"lat\":23.1065,\"lng\":113.3245}";

    private MockWebServer server;

    @Before
    public void start() throws Exception {
        server = MapWebServer.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        V2xHost.destroy();
    }

    private static TxMyCollectionActivity openFromTheMainScreen() throws Exception {
        MainNaviActivity hub = MainNaviActivityTest.hub();
        click(hub.findViewById(R.id.tv_my_collection));
        return Robolectric.buildActivity(TxMyCollectionActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
    }

    private static void confirm() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void favouritesAreListedOpenedAndDeleted() throws Exception {
        // As the main screen's card keeps them.
        MyCollectionUtils.insertMyCollection("4400100001", 0, "天河公园", "员村二横路", 4900, 0, 0, PARK);
        MyCollectionUtils.insertMyCollection("4400100007", 0, "广州塔", "阅江西路", 3500, 0, 0, TOWER);
        MyCollectionUtils.insertMyCollection("4400100008", 0, "广州东站", "东站路", 1400, 0, 0, PARK);
        TxMyCollectionActivity favourites = openFromTheMainScreen();
        assertEquals(3, favourites.lvCollection.getCount());

        shadowOf(favourites.lvCollection).performItemClick(0);
        assertEquals(MainNaviActivity.class.getName(), shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());

        TxMyCollectionBean first = (TxMyCollectionBean) favourites.lvCollection.getItemAtPosition(0);
        favourites.lvCollection.getOnItemLongClickListener().onItemLongClick(favourites.lvCollection, null, 0, 0);
        confirm();
        assertEquals(2, favourites.lvCollection.getAdapter().getCount());
        assertNull(MyCollectionUtils.selectOneMyCollection(0, first.id));

        click(favourites.tvRight);
        assertEquals(View.VISIBLE, favourites.rlDelete.getVisibility());
        click(favourites.findViewById(R.id.rl_all));
        click(favourites.findViewById(R.id.tv_delete));
        confirm();
        assertEquals(0, favourites.lvCollection.getAdapter().getCount());
        assertTrue(MyCollectionUtils.selectMyCollection().isEmpty());
        assertFalse(favourites.tvRight.isClickable());
    }

    @Test
    public void homeComesFromSearchAndCompanyFromTheMap() throws Exception {
        TxMyCollectionActivity favourites = openFromTheMainScreen();
        click(favourites.findViewById(R.id.rl_go_home));
        Intent search = shadowOf(favourites).getNextStartedActivity();
        assertEquals(TxLocationSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(BaseSearchActivity.SEARCH_MY_COLLECTION, search.getStringExtra(BaseSearchActivity.SEARCH_TYPE));
        TxSearchlistBean home = new TxSearchlistBean();
        home.id = "4400100009";
        home.title = "天河客运站";
        home.location = new TxLocation();
        shadowOf(favourites).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("txSearchlistBean", home));
        assertEquals("天河客运站", favourites.tvHome.getText().toString());
        assertEquals(View.VISIBLE, favourites.ivHome.getVisibility());

        // The company: picked on the map from the search screen, then called a work unit.
        click(favourites.findViewById(R.id.rl_go_company));
        Intent forCompany = shadowOf(favourites).getNextStartedActivity();
        TxLocationSearchActivity searchScreen = Robolectric.buildActivity(TxLocationSearchActivity.class, forCompany).setup().get();
        click(searchScreen.findViewById(R.id.tv_map_select));
        TxMapSelectActivity select = Robolectric.buildActivity(TxMapSelectActivity.class, shadowOf(searchScreen).getNextStartedActivity()).setup().get();
        select.mMapView.getMap().dragCamera(new LatLng(23.1182, 113.3252));
        await(() -> select.tvName.length() > 0 ? true : null);
        click(select.findViewById(R.id.tv_select));
        PopupWindow types = shadowOf(favourites.getApplication()).getLatestPopupWindow();
        types.getContentView().findViewById(R.id.rb_unit).performClick();
        types.getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals("花城广场", favourites.tvCompany.getText().toString());
        assertEquals("单位", favourites.tvTabCompany.getText().toString());
        assertEquals(3, MyCollectionUtils.selectEqOneMyCollection(2).location_type);

        // The home slot's edit panel removes it.
        click(favourites.ivHome);
        assertEquals(View.VISIBLE, favourites.llDialogEdit.getVisibility());
        click(favourites.findViewById(R.id.tv_dialog_delete));
        assertEquals(View.GONE, favourites.ivHome.getVisibility());
        assertNull(MyCollectionUtils.selectEqOneMyCollection(1));
    }
}
