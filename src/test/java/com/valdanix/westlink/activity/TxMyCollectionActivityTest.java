/*
 * Exercises the favourites screen under Robolectric, always reaching it the way a user does: the
 * main screen is built, its favourites entry clicked, and the intent it started becomes the
 * activity. Rows come from MyCollectionUtils inserts made before the screen opens. Assertions
 * check both the list adapter and the database after each deletion. Places for the home and
 * company slots arrive in one of two ways: as a result faked for the search screen that favourites
 * started, or through the search and map-select screens driven against the map web server started
 * before each test. The controller is kept in a field so teardown can destroy the screen after the
 * server stops and before V2xHost is destroyed.
 */
package com.valdanix.westlink.activity;

import static com.valdanix.westlink.activity.MainNaviActivityTest.click;
import static com.valdanix.westlink.viewmodel.TxSearchLocationViewModelTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import servers.MapWebServer;

/**
 * Favourites, opened from the main screen: the list, and the home and company slots.
 */
@RunWith(RobolectricTestRunner.class)
public class TxMyCollectionActivityTest {

    /**
     * Location JSON stored with each favourite. The third favourite reuses PARK, so two rows share
     * coordinates but differ in id and title.
     */
    private static final String PARK = "{\"lat\":23.126,\"lng\":113.37}";
    private static final String TOWER = "{\"lat\":23.1065,\"lng\":113.3245}";

    /**
     * Started fresh before each test and shut down after it, so the search and map-select lookups
     * in these tests are answered locally.
     */
    private MockWebServer server;
    /**
     * Set only by openFromTheMainScreen. A test that never opens the screen leaves it null, which
     * is why stop checks it.
     */
    private ActivityController<TxMyCollectionActivity> screen;

    @Before
    public void start() throws Exception {
        // Started before any screen is built in the test.
        server = MapWebServer.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        if (screen != null) {
            // Off the event bus, so no later test's map pick reaches it.
            screen.destroy();
        }
        // Runs for every test, after the screen has been destroyed, whether or not a screen was
        // opened.
        V2xHost.destroy();
    }

    /**
     * Builds the activity from the intent the main screen really started, so the main screen's
     * extras reach it. setup() drives the activity through create, start and resume.
     */
    private TxMyCollectionActivity openFromTheMainScreen() throws Exception {
        MainNaviActivity hub = MainNaviActivityTest.hub();
        click(hub.findViewById(R.id.tv_my_collection));
        // getNextStartedActivity removes the intent from the shadow's queue. The controller is
        // stored for teardown.
        screen = Robolectric.buildActivity(TxMyCollectionActivity.class, shadowOf(hub).getNextStartedActivity()).setup();
        return screen.get();
    }

    /**
     * Presses the positive button of the most recently shown alert dialog. Callers must have just
     * triggered a dialog, or an earlier dialog, if any, would be pressed instead.
     */
    private static void confirm() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** From the search screen the favourites started, the place at the centre of the map. */
    private static void pickOnTheMap(TxMyCollectionActivity favourites, LatLng centre) throws Exception {
        // Each screen is built from the intent the previous one started, giving the chain
        // favourites, then search, then map select. Each queue must hold exactly that next start.
        TxLocationSearchActivity searchScreen = Robolectric.buildActivity(TxLocationSearchActivity.class, shadowOf(favourites).getNextStartedActivity()).setup().get();
        click(searchScreen.findViewById(R.id.tv_map_select));
        TxMapSelectActivity select = Robolectric.buildActivity(TxMapSelectActivity.class, shadowOf(searchScreen).getNextStartedActivity()).setup().get();
        // Moving the camera makes the screen look up the place at the new centre, and the answer
        // arrives asynchronously. await treats null as "not yet", so the lambda returns true only
        // once tvName has text.
        select.mMapView.getMap().dragCamera(centre);
        await(() -> select.tvName.length() > 0 ? true : null);
        // No result intent is fed back to favourites here; the pick reaches the favourites screen
        // by its subscription, which is why stop destroys the screen.
        click(select.findViewById(R.id.tv_select));
    }

    /** The search screen the favourites started answers with a place; the type popup it opens. */
    private static PopupWindow searched(TxMyCollectionActivity favourites, String title) {
        // Only the title and an empty TxLocation are filled and id stays unset, so callers check
        // the popup and toast rather than the stored id.
        TxSearchlistBean place = new TxSearchlistBean();
        place.title = title;
        place.location = new TxLocation();
        // Answers the pending search intent with RESULT_OK, putting the place under the same extra
        // key the search screen uses for favourites.
        shadowOf(favourites).receiveResult(shadowOf(favourites).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("txSearchlistBean", place));
        // The application shadow records popups as they are shown. The latest one is the type
        // popup that the result just opened.
        return shadowOf(favourites.getApplication()).getLatestPopupWindow();
    }

    /** Three places, as the main screen's card keeps them. */
    private static void threeFavourites() {
        // Inserted in this order. The tests read rows and their ids back from the list by position
        // rather than assuming which insert comes first.
        MyCollectionUtils.insertMyCollection("4400100001", 0, "天河公园", "员村二横路", 4900, 0, 0, PARK);
        MyCollectionUtils.insertMyCollection("4400100007", 0, "广州塔", "阅江西路", 3500, 0, 0, TOWER);
        MyCollectionUtils.insertMyCollection("4400100008", 0, "广州东站", "东站路", 1400, 0, 0, PARK);
    }

    /**
     * Asks the adapter for a fresh row with no convertView, so the check box shows the adapter's
     * state for that position rather than a recycled view's.
     */
    private static boolean shownChecked(TxMyCollectionActivity favourites, int position) {
        return ((CheckBox) favourites.lvCollection.getAdapter().getView(position, null, favourites.lvCollection).findViewById(R.id.cb_item)).isChecked();
    }

    @Test
    public void favouritesAreListedOpenedAndDeleted() throws Exception {
        threeFavourites();
        TxMyCollectionActivity favourites = openFromTheMainScreen();
        // The ListView counts all three inserted rows.
        assertEquals(3, favourites.lvCollection.getCount());

        // Outside edit mode a tap starts the main screen. The assertion also consumes that intent,
        // so later queue reads see only newer starts.
        shadowOf(favourites.lvCollection).performItemClick(0);
        assertEquals(MainNaviActivity.class.getName(), shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());

        // Captured before the delete so its id can be looked up in the database afterwards.
        TxMyCollectionBean first = (TxMyCollectionBean) favourites.lvCollection.getItemAtPosition(0);
        // Calls the long-press listener directly, with a null view and id 0; the test relies on
        // position 0 alone.
        favourites.lvCollection.getOnItemLongClickListener().onItemLongClick(favourites.lvCollection, null, 0, 0);
        confirm();
        // The count is read from the adapter: a deletion must update both the stored rows and the
        // adapter's data.
        assertEquals(2, favourites.lvCollection.getAdapter().getCount());
        assertNull(MyCollectionUtils.selectOneMyCollection(0, first.id));

        // tvRight enters edit mode and shows the delete bar. rl_all then checks every row, so
        // tv_delete removes the two that remain.
        click(favourites.tvRight);
        assertEquals(View.VISIBLE, favourites.rlDelete.getVisibility());
        click(favourites.findViewById(R.id.rl_all));
        click(favourites.findViewById(R.id.tv_delete));
        confirm();
        assertEquals(0, favourites.lvCollection.getAdapter().getCount());
        assertTrue(MyCollectionUtils.selectMyCollection().isEmpty());
        // With the list empty, the edit toggle stops being clickable.
        assertFalse(favourites.tvRight.isClickable());
    }

    @Test
    public void onlyTheRowsShownCheckedAreDeleted() throws Exception {
        threeFavourites();
        TxMyCollectionActivity favourites = openFromTheMainScreen();
        // Captured before any deletion. Positions 0 and 1 keep these rows because the long press
        // later removes position 2, which lies below them.
        TxMyCollectionBean kept = (TxMyCollectionBean) favourites.lvCollection.getItemAtPosition(0);
        TxMyCollectionBean checked = (TxMyCollectionBean) favourites.lvCollection.getItemAtPosition(1);
        // A row checked before edit mode is left and entered again shows unchecked.
        click(favourites.tvRight);
        // In edit mode a tap checks the row instead of opening the main screen.
        shadowOf(favourites.lvCollection).performItemClick(0);
        // Two toggles leave edit mode and enter it again. The earlier check must not carry over.
        click(favourites.tvRight);
        click(favourites.tvRight);
        assertFalse(shownChecked(favourites, 0));
        // A checked row stays checked when another row is deleted by a long press.
        shadowOf(favourites.lvCollection).performItemClick(1);
        // Deleting row 2 rebuilds the list. The check on row 1 must survive the rebuild.
        favourites.lvCollection.getOnItemLongClickListener().onItemLongClick(favourites.lvCollection, null, 2, 0);
        confirm();
        assertTrue(shownChecked(favourites, 1));

        // Only row 1 is checked, so one of the two remaining rows is left and its id is still in
        // the database.
        click(favourites.findViewById(R.id.tv_delete));
        confirm();
        assertEquals(1, favourites.lvCollection.getAdapter().getCount());
        assertNotNull(MyCollectionUtils.selectOneMyCollection(0, kept.id));
        assertNull(MyCollectionUtils.selectOneMyCollection(0, checked.id));
    }

    @Test
    public void homeComesFromSearchAndCompanyFromTheMap() throws Exception {
        // No favourites are inserted, so both slots start empty.
        TxMyCollectionActivity favourites = openFromTheMainScreen();
        click(favourites.findViewById(R.id.rl_go_home));
        Intent search = shadowOf(favourites).getNextStartedActivity();
        assertEquals(TxLocationSearchActivity.class.getName(), search.getComponent().getClassName());
        // The SEARCH_MY_COLLECTION type makes the search screen answer with a whole
        // TxSearchlistBean, as TxSearchActivityTest shows.
        assertEquals(BaseSearchActivity.SEARCH_MY_COLLECTION, search.getStringExtra(BaseSearchActivity.SEARCH_TYPE));
        TxSearchlistBean home = new TxSearchlistBean();
        home.id = "4400100009";
        home.title = "天河客运站";
        home.location = new TxLocation();
        // The result is delivered for the exact intent that was started, which is how the shadow
        // matches it to the pending request.
        shadowOf(favourites).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("txSearchlistBean", home));
        assertEquals("天河客运站", favourites.tvHome.getText().toString());
        assertEquals(View.VISIBLE, favourites.ivHome.getVisibility());

        // The company: picked on the map from the search screen, then called a work unit.
        click(favourites.findViewById(R.id.rl_go_company));
        // The name asserted below comes from the map server's answer for this centre.
        pickOnTheMap(favourites, new LatLng(23.1182, 113.3252));
        PopupWindow types = shadowOf(favourites.getApplication()).getLatestPopupWindow();
        // rb_unit, confirmed with tv_sure, sets the company tab's label and stores location_type 3
        // on the row that selectEqOneMyCollection(2) returns.
        types.getContentView().findViewById(R.id.rb_unit).performClick();
        types.getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals("花城广场", favourites.tvCompany.getText().toString());
        assertEquals("单位", favourites.tvTabCompany.getText().toString());
        assertEquals(3, MyCollectionUtils.selectEqOneMyCollection(2).location_type);

        // The home slot's edit panel picks a new home on the map; the company stays.
        click(favourites.ivHome);
        // tv_dialog_edit starts a new search from the home slot, so the next queued intent is the
        // search screen that pickOnTheMap expects.
        click(favourites.findViewById(R.id.tv_dialog_edit));
        pickOnTheMap(favourites, new LatLng(23.1065, 113.3245));
        assertEquals("广州塔", favourites.tvHome.getText().toString());
        // The edit replaced only the home row; the company row still has its title.
        assertEquals("花城广场", MyCollectionUtils.selectEqOneMyCollection(2).title);

        // The home slot's edit panel removes it.
        click(favourites.ivHome);
        assertEquals(View.VISIBLE, favourites.llDialogEdit.getVisibility());
        // Deleting home hides its icon and leaves no row for selectEqOneMyCollection(1).
        click(favourites.findViewById(R.id.tv_dialog_delete));
        assertEquals(View.GONE, favourites.ivHome.getVisibility());
        assertNull(MyCollectionUtils.selectEqOneMyCollection(1));
    }

    @Test
    public void eachShowOfTheTypePopupSavesWhatIsConfirmedThere() throws Exception {
        TxMyCollectionActivity favourites = openFromTheMainScreen();
        // The first company place comes from a search result and is confirmed as rb_unit, giving a
        // row to edit.
        click(favourites.findViewById(R.id.rl_go_company));
        PopupWindow types = searched(favourites, "广州塔");
        types.getContentView().findViewById(R.id.rb_unit).performClick();
        types.getContentView().findViewById(R.id.tv_sure).performClick();

        // School picked, then the popup closed by a tap outside: the type saved is told.
        click(favourites.ivCompany);
        click(favourites.findViewById(R.id.tv_dialog_edit));
        // The edit path restarts the search, and the new result opens the type popup again.
        types = searched(favourites, "天河公园");
        types.getContentView().findViewById(R.id.rb_school).performClick();
        // The popup is closed without tv_sure, yet a save still happens: the toast names the place
        // and the stored type becomes 2, not the 3 that rb_unit gave.
        types.dismiss();
        assertEquals("已经设置天河公园为公司", ShadowToast.getTextOfLatestToast());
        assertEquals(2, MyCollectionUtils.selectEqOneMyCollection(2).location_type);

        // Removed and set again: school, picked again, is saved for the new place.
        click(favourites.ivCompany);
        click(favourites.findViewById(R.id.tv_dialog_delete));
        click(favourites.findViewById(R.id.rl_go_company));
        types = searched(favourites, "广州东站");
        types.getContentView().findViewById(R.id.rb_school).performClick();
        types.getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals("已经设置广州东站为学校", ShadowToast.getTextOfLatestToast());
        // After deleting and setting the slot again, the same rb_school choice confirmed with
        // tv_sure stores 4 and changes the toast's closing word.
        assertEquals(4, MyCollectionUtils.selectEqOneMyCollection(2).location_type);
    }
}
