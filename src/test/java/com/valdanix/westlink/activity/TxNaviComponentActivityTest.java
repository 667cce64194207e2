/*
 * Drives simulated navigation end to end. The main screen is built, optionally signed in, given a
 * location with fix and a place tapped. The route screen's start button then yields the intent,
 * with simulateNavi added, that builds the navigation screen. Setup points both the app's server
 * URL and its web-server port at the account server and gives the V2X SDK small timer values so
 * its traffic arrives within the awaits. Tests check on-screen guidance, messages the account
 * server pushes over its connection, and the error-report tickets it receives. Teardown ends any
 * navigation screen still held before destroying the SDK and both servers.
 */
package com.valdanix.westlink.activity;

import static com.valdanix.westlink.activity.MainNaviActivityTest.click;
import static com.valdanix.westlink.activity.MainNaviActivityTest.fix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonObject;
import com.tencent.map.navi.car.CarNaviView;
import com.tencent.map.navi.ui.car.CarNaviInfoPanel;
import com.tencent.map.voice.TtsHelper;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi;
import com.tencent.v2xlib.V2XConfig;
import com.tencent.v2xlib.V2xHost;
import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.fragment.BaseMapViewFragment;
import com.valdanix.westlink.view.TxShowPushView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockWebServer;
import servers.AccountServer;
import servers.MapWebServer;

/**
 * Navigation, opened from the route screen while the main screen runs the V2X SDK against the
 * cloud (and account) stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TxNaviComponentActivityTest {

    private MockWebServer map;
    private AccountServer cloud;
    /**
     * A wildcard type because the theme setting chooses between two screen classes. A test that
     * destroys the screen itself sets this to null.
     */
    private ActivityController<? extends BaseNaviCallbackActivity> navi;

    @Before
    public void start() throws Exception {
        // Granted before any screen asks, so the positions given by fix reach the activities.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        map = MapWebServer.start();
        cloud = new AccountServer().start();
        // The port is taken from the same URL, so both the server URL and the ticket endpoint
        // reach this one server.
        TheApp.PF.setServerUrl(cloud.url());
        // version 2 takes tickets at the server's host on the web server port
        TheApp.PF.setV2WebServerPort(HttpUrl.get(cloud.url()).port());
        // Small values so the SDK sends and requests often enough for the V2xHost.await checks
        // below.
        V2XConfig.setUpdateServerTimer(200);
        V2XConfig.setRequestTimer(100);
    }

    @After
    public void stop() throws Exception {
        if (navi != null) {
            // Paused, stopped and destroyed in lifecycle order so the screen's teardown callbacks
            // run as they would on a device.
            navi.pause().stop().destroy();
        }
        // The SDK is destroyed before the servers it talks to are shut down.
        V2xHost.destroy();
        cloud.shutdown();
        map.shutdown();
    }

    /** Simulated navigation to 天河公园 on the screen the route screen opens. */
    private BaseNaviCallbackActivity navigate(boolean signedIn) throws Exception {
        MainNaviActivity hub = MainNaviActivityTest.hub();
        if (signedIn) {
            // Signs in with open id open-1, the same id aWrongWarningIsReportedToTheServer later
            // finds in the ticket.
            Accounts.signedIn(cloud, "open-1", "司机");
        }
        // Given once before the tap so the main screen has a position. It is repeated after the
        // route screen is built so that screen receives one of its own.
        fix(23.1380, 113.3240);
        BaseMapViewFragment.getTencentMap().clickPoi(new MapPoi("天河公园", new LatLng(23.1260, 113.3700)));
        click(hub.findViewById(R.id.tv_route));
        TxRouteComponentActivity route = Robolectric.buildActivity(TxRouteComponentActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        fix(23.1380, 113.3240);
        click(route.findViewById(R.id.start_navigation));
        // simulateNavi is added before the screen is built, so navigation moves without real
        // location updates.
        Intent intent = shadowOf(route).getNextStartedActivity().putExtra("simulateNavi", true);
        // The same theme rule the route screen applies when starting navigation: theme 1 builds
        // TxNaviComponentActivity2.
        Class<? extends BaseNaviCallbackActivity> screen = TheApp.PF.getThemeWarn() == 1 ? TxNaviComponentActivity2.class : TxNaviComponentActivity.class;
        navi = Robolectric.buildActivity(screen, intent).setup();
        return navi.get();
    }

    /** The last car state the SDK sent to the cloud. */
    private String sent() {
        // Returns an empty string when nothing has arrived, so contains checks are false instead
        // of failing on an empty list.
        return cloud.received.isEmpty() ? "" : cloud.received.get(cloud.received.size() - 1);
    }

    @Test
    public void simulatedNavigationMovesShowsGuidanceAndSendsItsDataToTheSdk() throws Exception {
        BaseNaviCallbackActivity screen = navigate(true);
        assertTrue(screen instanceof TxNaviComponentActivity);
        CarNaviView view = screen.findViewById(R.id.car_navi_view);
        // The remaining distance is sampled before ten seconds of main-looper time pass, and the
        // simulation must have reduced it.
        int left = view.getNavigationData().getLeftDistance();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(view.getNavigationData().getLeftDistance() < left);
        CarNaviInfoPanel panel = view.showNaviInfoPanel();
        assertTrue(panel.getInfo().contains("米后进入"));
        assertTrue(TtsHelper.getInstance().getTexts().stream().anyMatch(text -> text.startsWith("开始导航")));
        // nothing over navigation until the cloud sends something
        assertEquals(View.GONE, screen.findViewById(R.id.cl_warn).getVisibility());

        // the car's state goes out with the navigation data, and without it once navigation ends
        assertTrue(V2xHost.await(() -> sent().contains("naviPos") && sent().contains("nextTrafficLight")));
        // Going back from the info panel finishes the screen. The test destroys it here and clears
        // navi so teardown does not destroy it a second time.
        panel.clickBack();
        assertTrue(screen.isFinishing());
        navi.pause().stop().destroy();
        navi = null;
        // Counts the messages so far. At least two newer ones must arrive, and the latest must
        // lack naviPos.
        int count = cloud.received.size();
        assertTrue(V2xHost.await(() -> cloud.received.size() > count + 1 && !sent().contains("naviPos")));
    }

    @Test
    public void theCloudsWarningLightAndVideoShowOverNavigation() throws Exception {
        // Set before navigate so the theme check there builds the second navigation class.
        TheApp.PF.setThemeWarn(1);
        BaseNaviCallbackActivity screen = navigate(true);
        assertTrue(screen instanceof TxNaviComponentActivity2);
        // Waits for the SDK to connect, otherwise the pushes below would have no receiver.
        assertTrue(V2xHost.await(cloud::isConnected));

        // A type 1 message whose message field is itself a JSON array string. The screen answers
        // with the ahead-car warning text.
        cloud.send("{\"type\":1,\"message\":\"[{\\\"level\\\":2,\\\"coltype\\\":1,\\\"objtype\\\":1,\\\"orientation\\\":1,\\\"distance\\\":35.5}]\"}");
        String warning = screen.getString(R.string.str_warm_ahead_car);
        TextView warn = screen.findViewById(R.id.tv_warn);
        assertTrue(V2xHost.await(() -> warning.contentEquals(warn.getText())));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_warn).getVisibility());

        // A type 3 message. tv_straight shows 25, the third number of the light entry.
        cloud.send("{\"type\":3,\"message\":\"{\\\"pos\\\":[113.33,23.13,500,90,120],\\\"light\\\":[[3,1,25]],\\\"sid\\\":\\\"L1\\\"}\"}");
        TextView straight = screen.findViewById(R.id.tv_straight);
        assertTrue(V2xHost.await(() -> "25".contentEquals(straight.getText())));

        String url = cloud.url() + "/push.mp4";
        // A type 4 message pointing at a URL on the account server. The video view must show it
        // and load exactly that URI.
        cloud.send("{\"type\":4,\"message\":\"{\\\"voiMsg\\\":{\\\"support\\\":true,\\\"voiUrl\\\":\\\"" + url + "\\\"}}\"}");
        TxShowPushView video = screen.findViewById(R.id.video_adver);
        assertTrue(V2xHost.await(() -> video.getVisibility() == View.VISIBLE));
        VideoView player = (VideoView) video.getChildAt(0);
        assertEquals(url, shadowOf(player).getVideoURIString());
        // played to its end, the video closes
        shadowOf(player).getOnCompletionListener().onCompletion(null);
        assertEquals(View.GONE, video.getVisibility());
    }

    private static void report(BaseNaviCallbackActivity screen) {
        // Opens the report form, or gives the sign-in toast when nobody is signed in.
        click(screen.findViewById(R.id.ll_err_warn_upload));
    }

    @Test
    public void aWrongWarningIsReportedToTheServer() throws Exception {
        BaseNaviCallbackActivity screen = navigate(true);
        report(screen);
        View form = screen.findViewById(R.id.layout_navi_err_warn_upload);
        assertEquals(View.VISIBLE, form.getVisibility());
        click(screen.findViewById(R.id.tv_submit_err_warn_upload));
        // Submitting with nothing chosen gives a toast and leaves the form visible.
        assertEquals("至少选择一项场景名称", ShadowToast.getTextOfLatestToast());

        // The first child of the scene group, read as a TextView so its text can be compared with
        // the ticket.
        TextView scene = (TextView) ((RadioGroup) screen.findViewById(R.id.rg_item2)).getChildAt(0);
        click(scene);
        CheckBox kind = screen.findViewById(R.id.cb_item2);
        kind.setChecked(true);
        click(screen.findViewById(R.id.tv_submit_err_warn_upload));
        assertEquals(View.GONE, form.getVisibility());
        assertTrue(V2xHost.await(() -> !cloud.tickets.isEmpty()));
        JsonObject ticket = cloud.tickets.get(0);
        // The mark is built as the scene text, a colon and a space, the kind text, then a trailing
        // comma.
        assertEquals(scene.getText() + ": " + kind.getText().toString() + ",", ticket.get("mark").getAsString());
        assertEquals("open-1", ticket.get("open_id").getAsString());
        assertTrue(V2xHost.await(() -> "反馈已提交".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void signedOutOrWithTheReportSwitchOffNothingIsReported() throws Exception {
        // navigate(false) skips the sign-in.
        BaseNaviCallbackActivity screen = navigate(false);
        report(screen);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_navi_err_warn_upload).getVisibility());

        // the report switch of the warning settings
        WarnSettingActivity settings = Robolectric.buildActivity(WarnSettingActivity.class).setup().get();
        ((CheckBox) settings.findViewById(R.id.cb_err_warn_upload)).setChecked(false);
        // Only the switch change matters; the settings screen is closed straight away.
        settings.finish();
        // Recreating the screen makes it read the switch again, and the report entry is then
        // hidden.
        navi.recreate();
        assertEquals(View.GONE, navi.get().findViewById(R.id.ll_err_warn_upload).getVisibility());
        // Neither path produced a ticket.
        assertTrue(cloud.tickets.isEmpty());
    }
}
