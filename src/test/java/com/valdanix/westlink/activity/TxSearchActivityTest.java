/*
 * Tests place search on the screens built on BaseSearchActivity, against the map web server, with
 * the user's start position saved as fixed coordinates before each test. search() builds a screen,
 * types a keyword and waits until the list has rows. What a chosen row does depends on the intent:
 * with no search type it records history and starts the main screen, and for the route or
 * favourites it returns the place as the result. The last test covers an empty keyword, a keyword
 * with no match and a server that has been shut down.
 */
package com.valdanix.westlink.activity;

import static com.valdanix.westlink.activity.MainNaviActivityTest.click;
import static com.valdanix.westlink.viewmodel.TxSearchLocationViewModelTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.bean.TxSearchlistBean;
import com.valdanix.westlink.mvp.dbutils.SearchHistoryUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import servers.MapWebServer;

/**
 * Place search, from the main screen and for the route screen or the favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class TxSearchActivityTest {

    private MockWebServer server;

    @Before
    public void start() throws Exception {
        server = MapWebServer.start();
        // Where the user is: the sports centre.
        TheApp.PF.setStartLatitude(23.1380f);
        TheApp.PF.setStartLongitude(113.3240f);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Generic so callers get back the exact screen class they built. Setting the text starts the
     * search, and await polls, with null meaning "not yet", until the list has rows.
     */
    private static <T extends BaseSearchActivity> T search(Class<T> screen, Intent intent, String keyword) throws Exception {
        T search = Robolectric.buildActivity(screen, intent).setup().get();
        search.edtSearch.setText(keyword);
        await(() -> search.lvSearch.getCount() > 0 ? true : null);
        return search;
    }

    /** Lets a request reach the server and its answer come back. */
    private void answered() throws Exception {
        // takeRequest waits up to five seconds for the request. The sleep lets the answer come
        // back off the main thread, and idle runs the callbacks it posted.
        server.takeRequest(5, TimeUnit.SECONDS);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aKeywordListsNearbyPlacesAndTheChoiceIsKeptInHistory() throws Exception {
        TxSearchActivity search = search(TxSearchActivity.class, null, "天河");
        assertEquals(View.VISIBLE, search.lvSearch.getVisibility());
        // Four results, whose first two are checked in order.
        assertEquals(4, search.lvSearch.getCount());
        assertEquals("天河体育中心", ((TxSearchlistBean) search.lvSearch.getItemAtPosition(0)).title);
        assertEquals("天河客运站", ((TxSearchlistBean) search.lvSearch.getItemAtPosition(1)).title);

        shadowOf(search.lvSearch).performItemClick(1);
        // The chosen place is written to history before the main screen is started.
        assertEquals("天河客运站", SearchHistoryUtils.selectSearchHistory().get(0).title);
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(MainNaviActivity.class.getName(), details.getComponent().getClassName());

        // Built with no intent and no keyword, so it shows the saved history.
        TxSearchActivity again = Robolectric.buildActivity(TxSearchActivity.class).setup().get();
        assertEquals(1, again.lvHistory.getCount());
        assertEquals(View.VISIBLE, again.tvDelete.getVisibility());
        click(again.tvDelete);
        assertEquals(0, again.lvHistory.getCount());
        assertTrue(SearchHistoryUtils.selectSearchHistory().isEmpty());
    }

    @Test
    public void aPlaceChosenForTheRouteOrTheFavouritesGoesBackAsTheResult() throws Exception {
        // The route type makes the chosen place come back as an address plus float latitude and
        // longitude.
        Intent forRoute = new Intent().putExtra(BaseSearchActivity.SEARCH_TYPE, BaseSearchActivity.SEARCH_ROUTE_COMPONENT).putExtra("requestCode", 2);
        TxLocationSearchActivity search = search(TxLocationSearchActivity.class, forRoute, "广州塔");
        shadowOf(search.lvSearch).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("广州塔", result.getStringExtra("address"));
        // A delta of zero asks for an exact float match.
        assertEquals(23.1065f, result.getFloatExtra("latitude", 0), 0f);
        assertTrue(search.isFinishing());

        // The favourites type returns the whole bean under txSearchlistBean, id included.
        Intent forFavourites = new Intent().putExtra(BaseSearchActivity.SEARCH_TYPE, BaseSearchActivity.SEARCH_MY_COLLECTION).putExtra("requestCode", 12);
        search = search(TxLocationSearchActivity.class, forFavourites, "花城");
        shadowOf(search.lvSearch).performItemClick(0);
        TxSearchlistBean chosen = (TxSearchlistBean) shadowOf(search).getResultIntent().getSerializableExtra("txSearchlistBean");
        assertEquals("4400100006", chosen.id);
    }

    @Test
    public void anEmptyKeywordNoMatchOrFailedRequestListsNothing() throws Exception {
        TxSearchActivity search = search(TxSearchActivity.class, null, "天河");
        // Removes the first search's request from the server's queue, so answered() waits for a
        // newer request or times out.
        server.takeRequest();
        search.edtSearch.setText("");
        answered();
        assertEquals(View.GONE, search.lvSearch.getVisibility());
        assertEquals(0, search.lvSearch.getCount());

        search.edtSearch.setText("北京");
        // await returns the toast text as soon as it is non-null.
        assertEquals("暂无数据", await(ShadowToast::getTextOfLatestToast));
        assertEquals(0, search.lvSearch.getCount());

        server.shutdown();
        // Clears earlier toasts, so assertNull shows that the failed request itself produced none.
        ShadowToast.reset();
        search.edtSearch.setText("天河");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, search.lvSearch.getCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
