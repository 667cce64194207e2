/*
 * Tests the profile screen for a user that Accounts.signedIn registers on a fresh account server
 * before each test. open() keeps the ActivityController so stop() can destroy the screen before
 * the server shuts down, and next() reads the class of the activity most recently started. The
 * first test checks what the screen shows, its three links, logout, and the dashboard sending a
 * logged-out user to login. The second saves another server's URL in the hidden panel and checks
 * that the user saved in PF is signed in again there.
 */
package com.valdanix.westlink.activity;

import static com.valdanix.westlink.activity.Accounts.await;
import static com.valdanix.westlink.activity.Accounts.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.tencent.v2xlib.V2XModule;
import com.tencent.v2xlib.V2xHost;
import com.tencent.v2xlib.login.LoginManager;
import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.locator.Config;
import app.v2x.net.WsServerManager;
import servers.AccountServer;

/** The profile screen: what it shows, its links, logout and its hidden server panel. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private AccountServer server;
    /**
     * Every test here calls open(), which stop() relies on to have a controller to destroy.
     */
    private ActivityController<MineActiviy> screen;

    @Before
    public void signIn() throws Exception {
        server = Accounts.server();
        Accounts.signedIn(server, "open-1", "老王");
    }

    @After
    public void stop() throws Exception {
        screen.destroy();
        server.shutdown();
    }

    private MineActiviy open() {
        screen = Robolectric.buildActivity(MineActiviy.class).setup();
        return screen.get();
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void itShowsTheUserOpensItsLinksAndLogsOut() throws Exception {
        // The logout path needs these set up; only this test taps exit.
        V2XModule.getInstance().init(Robolectric.setupActivity(Activity.class));
        WsServerManager.getInstance().init(TheApp.getAppContext());
        MineActiviy mine = open();
        assertEquals("老王", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((TextView) mine.findViewById(R.id.tv_version)).getText().toString().startsWith("版本号:"));
        click(mine.findViewById(R.id.ll_about));
        assertEquals(TxAboutAppActivity.class.getName(), next(mine));
        click(mine.findViewById(R.id.tv_carinfo));
        assertEquals(GxxCarInfoActivity.class.getName(), next(mine));
        click(mine.findViewById(R.id.tv_set));
        assertEquals(WarnSettingActivity.class.getName(), next(mine));

        click(mine.findViewById(R.id.tv_exit));
        assertTrue(mine.isFinishing());
        assertFalse(LoginManager.getInstance().isUserLogin());
        // the dashboard's 我的 tab then opens the login screen
        TheApp.PF.setServerUrl(server.url());
        V2xHost.bind(RuntimeEnvironment.getApplication());
        MainTabhostActivity tabs = Robolectric.buildActivity(MainTabhostActivity.class).setup().get();
        // Created after setup, in the same order as MainNaviActivityTest.hub.
        V2xHost.service.create();
        click(tabs.findViewById(R.id.rb_mine));
        assertEquals(LoginActivity.class.getName(), next(tabs));
        // stop() does not destroy the host, so this test, the one that bound it, does.
        V2xHost.destroy();
    }

    @Test
    public void theSavedServerIsWhereTheSdkLogsTheUserInAgain() throws Exception {
        AccountServer other = new AccountServer().start();
        // The second server knows the user only under the openid found in the login data saved
        // below, with its own car id.
        other.users.put("wx-open-1", JsonParser.parseString("{\"OpenID\":\"wx-open-1\",\"TypeID\":\"weixin\",\"CarID\":\"川B54321\"}").getAsJsonObject());
        TheApp.PF.setLoginWeiXinData("{\"openid\":\"wx-open-1\",\"nickname\":\"小明\",\"sex\":1}");
        MineActiviy mine = open();
        ((EditText) mine.findViewById(R.id.edt_controlService)).setText(other.url());
        click(mine.findViewById(R.id.btn_save));
        // The car id only the second server holds reaching PF proves that the new login went to
        // it.
        assertTrue(await(() -> "川B54321".equals(TheApp.PF.getCarID())));
        assertEquals(other.url(), Config.serverUrl);
        assertEquals("wx-open-1", LoginManager.getInstance().getLocalLoginOpenId());
        other.shutdown();

        // With empty login data, save cannot sign anyone in, so it sends the user to the login
        // screen and finishes.
        TheApp.PF.setLoginWeiXinData("");
        click(mine.findViewById(R.id.btn_save));
        assertEquals(LoginActivity.class.getName(), next(mine));
        assertTrue(mine.isFinishing());
    }
}
