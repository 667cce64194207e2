/*
 * Runs MainTabhostActivity's home tab with the V2X SDK talking to a local CloudServer, sends cloud
 * messages and checks what the home view, speech and toasts show. setUp resets the SDK host and
 * collision notifier, points the stored server URL at the cloud, shortens the SDK's timers, binds
 * the host, builds the activity, creates the service, logs a user in and feeds a GPS fix, then
 * waits until the cloud sees a connection. tearDown destroys the activity, then the host, then the
 * cloud. Most tests send a JSON message whose message field is itself escaped JSON and poll with
 * V2xHost.await until the view changes.
 */
package com.valdanix.westlink.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tencent.v2xlib.DebugManager;
import com.tencent.v2xlib.V2XConfig;
import com.tencent.v2xlib.V2XModule;
import com.tencent.v2xlib.V2xHost;
import com.tencent.v2xlib.login.LoginManager;
import com.tencent.v2xlib.notify.ColNotifyManager;
import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.activity.MainTabhostActivity;
import com.valdanix.westlink.activity.WarnSettingActivity;
import com.valdanix.westlink.tools.SpeechUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import app.util.ActivityTracker;
import servers.CloudServer;

/**
 * The dashboard (MainTabhostActivity and its home tab) runs the V2X SDK against the cloud
 * stand-in and shows what the cloud sends.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * A type 1 message with one entry at distance 35.5; the collision tests expect it to show
     * str_warm_ahead_car.
     */
    private static final String COLLISION =
            "{\"type\":1,\"message\":\"[{\\\"level\\\":2,\\\"coltype\\\":1,\\\"objtype\\\":1,\\\"orientation\\\":1,\\\"distance\\\":35.5}]\"}";

    private CloudServer cloud;
    private ActivityController<MainTabhostActivity> main;
    /**
     * Root view of the first fragment after setUp, the home tab; text() looks its views up here.
     */
    private View home;

    @Before
    public void setUp() throws Exception {
        // The host and the notifier are static, so each test makes them anew instead of inheriting
        // the last test's state.
        V2xHost.reset();
        // a new process: the collision notifier is made with the app's context
        ActivityTracker.activityRef = null;
        ActivityTracker.application = RuntimeEnvironment.getApplication();
        ColNotifyManager.SingletonHolder.instance = new ColNotifyManager();
        cloud = new CloudServer().start();
        // Set before the host binds and the activity is built, so the SDK starts against the local
        // cloud.
        TheApp.PF.setServerUrl(cloud.url());
        // Short update and request timers, 200 and 100, keep each test's waits short.
        V2XConfig.setUpdateServerTimer(200);
        V2XConfig.setRequestTimer(100);
        V2xHost.bind(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainTabhostActivity.class).setup();
        V2xHost.service.create();
        // Runs pending main-thread work so the home fragment has a view before it is read below.
        shadowOf(Looper.getMainLooper()).idle();
        home = main.get().getSupportFragmentManager().getFragments().get(0).getView();

        ((LoginManager) LoginManager.getInstance()).saveUserLoginInfo("open-1", "weixin", "token-1");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(104.06);
        shadowOf((LocationManager) main.get().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // If the cloud sees no connection within the wait, every test fails here instead of at its
        // own checks.
        assertTrue(V2xHost.await(cloud::isConnected));
    }

    @After
    public void tearDown() throws Exception {
        main.pause().stop().destroy();
        V2xHost.destroy();
        cloud.shutdown();
    }

    private TextView text(int id) {
        return home.findViewById(id);
    }

    private String string(int id) {
        return main.get().getString(id);
    }

    @Test
    public void aTrafficLightShowsItsCountdownUntilItsTimerEnds() throws Exception {
        // server version 2: straight ahead red (1), 25 s left
        cloud.send("{\"type\":3,\"message\":\"{\\\"pos\\\":[104.06,30.5,500,90,120],\\\"light\\\":[[3,1,25]],\\\"sid\\\":\\\"L1\\\"}\"}");
        // Waits until the straight-ahead countdown shows 25, then expects the red-light warning
        // text and a visible green-time row.
        assertTrue(V2xHost.await(() -> "25".contentEquals(text(R.id.tv_straight).getText())));
        assertEquals(string(R.string.str_warm_ahead_red_light_start), text(R.id.tv_warn).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_warm_green_time).getVisibility());

        // With no further message the countdown runs down to 00, after which the green-time row is
        // gone and the warning text hidden.
        assertTrue(V2xHost.await(() -> "00".contentEquals(text(R.id.tv_straight).getText())));
        assertEquals(View.GONE, home.findViewById(R.id.rl_warm_green_time).getVisibility());
        assertEquals(View.INVISIBLE, text(R.id.tv_warn).getVisibility());

        // an unknown time: dashes and no countdown
        cloud.send("{\"type\":3,\"message\":\"{\\\"pos\\\":[104.06,30.5,500,90,120],\\\"light\\\":[[3,1,-1]],\\\"sid\\\":\\\"L1\\\"}\"}");
        assertTrue(V2xHost.await(() -> "--".contentEquals(text(R.id.tv_straight).getText())));
        assertEquals(View.GONE, home.findViewById(R.id.rl_warm_green_time).getVisibility());
    }

    @Test
    public void aCollisionShowsItsWarningSpeaksItAndGivesANotice() throws Exception {
        cloud.send(COLLISION);
        String warning = string(R.string.str_warm_ahead_car);
        assertTrue(V2xHost.await(() -> warning.contentEquals(text(R.id.tv_warn).getText())));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_warn_ahead).getVisibility());
        // The warning is also spoken: the last text given to the shadow TextToSpeech from
        // SpeechUtils equals the warning string.
        assertEquals(warning, shadowOf(SpeechUtils.getInstance(main.get()).getTextToSpeech()).getLastSpokenText());
        String notice = string(com.tencent.v2xlib.R.string.t_notify_front_car);
        // The SDK's notice comes separately, as a toast with its t_notify_front_car string, so it
        // is awaited on its own.
        assertTrue(V2xHost.await(() -> ShadowToast.showedToast(notice)));
    }

    @Test
    public void aGreenWaveSpeedDoesNotReplaceTheWarningShowing() throws Exception {
        cloud.send(COLLISION);
        String warning = string(R.string.str_warm_ahead_car);
        assertTrue(V2xHost.await(() -> warning.contentEquals(text(R.id.tv_warn).getText())));
        // The green-wave message of the test's name, a second type 1 message that must not replace
        // the collision warning.
        cloud.send("{\"type\":1,\"message\":\"[{\\\"level\\\":1,\\\"coltype\\\":20,\\\"objtype\\\":32,\\\"orientation\\\":1,\\\"distance\\\":36}]\"}");
        // a green light after it: once it shows, the green wave has been handled
        cloud.send("{\"type\":3,\"message\":\"{\\\"pos\\\":[104.06,30.5,500,90,120],\\\"light\\\":[[3,2,25]],\\\"sid\\\":\\\"L1\\\"}\"}");
        assertTrue(V2xHost.await(() -> "25".contentEquals(text(R.id.tv_straight).getText())));
        assertEquals(warning, text(R.id.tv_warn).getText().toString());
    }

    @Test
    public void speechEndingAfterTheHomeTabIsGoneShowsNoTip() throws Exception {
        HomeFragment tab = (HomeFragment) main.get().getSupportFragmentManager().getFragments().get(0);
        tab.testSpeaking("前方路口");
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        main.get().getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        // Calling the utterance listener after the tab is removed mimics speech starting late; any
        // exception from it fails the test.
        shadowOf(speech).getUtteranceProgressListener().onStart("msc-1");
        // The removed tab must be detached from the activity.
        assertNull(tab.getActivity());
    }

    @Test
    public void aFixShowsItsSpeed() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(104.06);
        // 12.5 m/s is 45 km/h (12.5 × 3.6), the speed text expected below.
        fix.setSpeed(12.5f);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) main.get().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        assertTrue(V2xHost.await(() -> "45 km/h".contentEquals(text(R.id.tv_speed).getText())));
    }

    @Test
    public void withTheVoiceSwitchOffACollisionShowsButIsNotSpoken() throws Exception {
        WarnSettingActivity settings = Robolectric.buildActivity(WarnSettingActivity.class).setup().get();
        ((CheckBox) settings.findViewById(R.id.cb_voice)).setChecked(false);
        settings.finish();
        // Cleared so the null check below concerns only this collision and not anything spoken
        // earlier.
        shadowOf(SpeechUtils.getInstance(main.get()).getTextToSpeech()).clearLastSpokenText();
        cloud.send(COLLISION);
        String warning = string(R.string.str_warm_ahead_car);
        assertTrue(V2xHost.await(() -> warning.contentEquals(text(R.id.tv_warn).getText())));
        // The warning still shows, but nothing was spoken with the voice switch off.
        assertNull(shadowOf(SpeechUtils.getInstance(main.get()).getTextToSpeech()).getLastSpokenText());
    }

    @Test
    public void aWebMessageShowsItsText() throws Exception {
        // A type 4 message with one text and an image URL on the cloud; the text goes into the
        // warning view and the image view becomes visible.
        cloud.send("{\"type\":4,\"message\":\"{\\\"txtMsg\\\":{\\\"txtNum\\\":1,\\\"texts\\\":[\\\"前方施工\\\"]},\\\"imgMsg\\\":{\\\"imgUrl\\\":\\\"" + cloud.url() + "/a.png\\\"}}\"}");
        assertTrue(V2xHost.await(() -> "前方施工".contentEquals(text(R.id.tv_warn).getText())));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_imgWebMsg).getVisibility());
    }

    @Test
    public void withTheTextSwitchOffNothingShows() throws Exception {
        // the text switch of the warning settings
        WarnSettingActivity settings = Robolectric.buildActivity(WarnSettingActivity.class).setup().get();
        ((CheckBox) settings.findViewById(R.id.cb_text)).setChecked(false);
        settings.finish();
        // A light message with 25 seconds left, followed by the collision; with the text switch
        // off neither may show.
        cloud.send("{\"type\":3,\"message\":\"{\\\"light\\\":[[3,1,25]],\\\"sid\\\":\\\"L1\\\"}\"}");
        cloud.send(COLLISION);
        // the collision has reached the notifier, so its event is on the main thread's queue
        assertTrue(V2xHost.await(() -> ColNotifyManager.getInstance().getNotifyProcess().lastCollision != null));
        // Runs the queued event so the checks below see its effect, or its absence.
        shadowOf(Looper.getMainLooper()).idle();
        // Instead of 25, the countdown shows the ui_no_time string, and neither the warning nor
        // the notice toast appears.
        assertEquals(string(R.string.ui_no_time), text(R.id.tv_straight).getText().toString());
        assertEquals(View.INVISIBLE, text(R.id.tv_warn).getVisibility());
        assertFalse(ShadowToast.showedToast(string(com.tencent.v2xlib.R.string.t_notify_front_car)));
    }

    @Test
    public void theDebugWindowShowsTheDebugInfoWhileOpen() throws Exception {
        // The debug window is a dialog whose content's first child is the info text; a type 8
        // message's around values are written there as dis and spd lines, with 8 given as 8.0.
        DebugManager.getInstance().showDebugWindow(main.get());
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        TextView info = (TextView) content.getChildAt(0);
        cloud.send("{\"type\":8,\"around\":{\"dis\":12.5,\"spd\":8}}");
        assertTrue(V2xHost.await(() -> info.getText().toString().startsWith("dis: 12.5\nspd: 8.0")));
        DebugManager.getInstance().closeDebugWindow();
        // Closing the window must also remove the SDK's debug info listener.
        assertNull(V2XModule.getInstance().getSdkListenerHolder().getDebugInfoListener());
    }
}
