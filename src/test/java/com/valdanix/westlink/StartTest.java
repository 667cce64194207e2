/*
 * Tests the app's start: the splash, its first-run agreement dialog, its permission request and
 * the screens that follow. The package-level helpers are also used by Start. answer must run after
 * the splash is set up, because it reads the splash's last permission request. TheApp.PF holds the
 * first-run flag, so the agreement only has to be confirmed while that flag is still set.
 */
package com.valdanix.westlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.tencent.v2xlib.V2xHost;
import com.valdanix.westlink.activity.GxxLaunchActivity;
import com.valdanix.westlink.activity.LoginActivity;
import com.valdanix.westlink.activity.MainNaviActivity;
import com.valdanix.westlink.activity.MainTabhostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import servers.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Plays the splash to its end and answers its permission request. */
    static GxxLaunchActivity splash(int answer) {
        GxxLaunchActivity splash = Robolectric.buildActivity(GxxLaunchActivity.class).setup().get();
        answer(splash, answer);
        return splash;
    }

    /** Ticks the first run's privacy agreement (or not) and confirms it. */
    static Dialog agree(boolean tick) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cb_item)).setChecked(tick);
        dialog.findViewById(R.id.tv_sure).performClick();
        return dialog;
    }

    static void answer(Activity splash, int answer) {
        // Once PF's first-run flag is cleared, no agreement dialog appears to confirm.
        if (TheApp.PF.getIsFirst()) {
            agree(true);
        }
        // Advances the main looper's clock by 2.1 s so the splash's delayed work runs and its
        // request is made before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Every requested permission gets the same answer.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, answer);
        // Granting in the shadow application as well means later permission checks also see the
        // grant. A denial only goes to the callback.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Delivers the results to the splash directly, as the system would after its dialog.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The next screen the activity started, passing over the system's permission dialog. */
    static Intent nextScreen(Activity activity) {
        Intent next;
        do {
            // Intents with no component, such as the system's permission dialog, are skipped. A
            // null result means no further screen was started.
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    @Test
    public void splashOpensMainScreenWhoseHomeEntryLeadsToTheDashboardAndLogin() throws Exception {
        GxxLaunchActivity splash = splash(PackageManager.PERMISSION_GRANTED);
        Intent next = nextScreen(splash);
        assertEquals(MainNaviActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Gives a fresh SDK whose control server is a local CloudServer, before the main screen
        // starts the SDK.
        CloudServer cloud = V2xHost.cloud();
        TheApp.PF.setServerUrl(cloud.url());
        // The binder is handed over before the main screen binds, and the service is created only
        // afterwards, in the order Android follows.
        V2xHost.bind(RuntimeEnvironment.getApplication());
        MainNaviActivity main = Robolectric.buildActivity(MainNaviActivity.class, next).setup().get();
        V2xHost.service.create();
        main.findViewById(R.id.tv_home).performClick();
        next = nextScreen(main);
        assertEquals(MainTabhostActivity.class.getName(), next.getComponent().getClassName());
        // nobody signed in: the 我的 tab opens the login screen
        MainTabhostActivity tabs = Robolectric.buildActivity(MainTabhostActivity.class, next).setup().get();
        tabs.findViewById(R.id.rb_mine).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(tabs).getComponent().getClassName());
        V2xHost.destroy();
        cloud.shutdown();
    }

    @Test
    public void firstRunAsksForTheAgreementUntilItIsTickedAndNotAgain() {
        GxxLaunchActivity splash = Robolectric.buildActivity(GxxLaunchActivity.class).setup().get();
        Dialog dialog = agree(false);
        assertTrue(dialog.isShowing());
        assertTrue(TheApp.PF.getIsFirst());
        agree(true);
        assertFalse(dialog.isShowing());
        assertFalse(TheApp.PF.getIsFirst());
        splash.finish();
        // Forgets the earlier dialogs, so getLatestDialog can only see one shown by the second
        // launch.
        ShadowDialog.reset();
        Robolectric.buildActivity(GxxLaunchActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancellingTheAgreementClosesTheApp() {
        GxxLaunchActivity splash = Robolectric.buildActivity(GxxLaunchActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashStaysWhenPermissionsAreDenied() {
        GxxLaunchActivity splash = splash(PackageManager.PERMISSION_DENIED);
        // Nothing is started when permissions are denied, and the splash stays open.
        assertNull(nextScreen(splash));
        assertFalse(splash.isFinishing());
    }
}
