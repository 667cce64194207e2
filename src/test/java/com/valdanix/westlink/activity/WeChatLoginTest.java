/*
 * Runs WeChat sign-in end to end under Robolectric. Each test gets an account server from
 * Accounts.server() and a local WeChat server with one signed-in user, has the WeChat API host
 * mapped to that server, and has the WeChat package installed so the login screen treats WeChat as
 * present. signInWithWeChat taps the WeChat button and, if the screen started an activity, runs
 * WXEntryActivity with that intent to deliver WeChat's answer. The tests then check what the login
 * path stores in TheApp.PF and LoginManager, where it navigates next, and what it toasts when
 * WeChat or the account server is missing.
 */
package com.valdanix.westlink.activity;

import static com.valdanix.westlink.activity.Accounts.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.gson.JsonParser;
import com.jalletia.devring.DevRing;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.v2xlib.bean.login.LoginUserData;
import com.tencent.v2xlib.bean.login.UserInfo;
import com.tencent.v2xlib.login.LoginManager;
import com.tencent.v2xlib.login.wx.IWxLoginCallBack;
import com.tencent.v2xlib.login.wx.WxLoginModel;
import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import com.alibaba.fastjson.JSON;

import servers.AccountServer;
import servers.WeChatServer;

/** WeChat login from the login screen through the WeChat stand-ins to the account server. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    private AccountServer server;
    private WeChatServer wechat;
    /**
     * Set only when signInWithWeChat runs, so stop destroys the login screen only if a test built
     * one.
     */
    private ActivityController<LoginActivity> screen;

    @Before
    public void servers() throws Exception {
        server = Accounts.server();
        wechat = new WeChatServer("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET").start();
        // Signs in open id wx-open-1 with nickname 小明 and a head image served by the same server;
        // the tests later expect this nickname, the image URL and gender 男 to come from this
        // sign-in.
        wechat.signIn("wx-open-1", "小明", 1, wechat.url() + "head.png");
        // From here requests to api.weixin.qq.com go to the local WeChat server.
        DevRing.ringComponent().httpConfig().mapHost("api.weixin.qq.com", wechat.url());
        PackageInfo weChatApp = new PackageInfo();
        weChatApp.packageName = "com.tencent.mm";
        // With this package installed the button goes on to WeChat; the third test deletes it to
        // get the install prompt instead.
        shadowOf(TheApp.getAppContext().getPackageManager()).installPackage(weChatApp);
    }

    @After
    public void stop() throws Exception {
        if (screen != null) {
            screen.destroy();
        }
        server.shutdown();
        wechat.shutdown();
    }

    /** Taps the WeChat button and opens the entry screen WeChat answers with. */
    private LoginActivity signInWithWeChat() {
        screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        Accounts.click(login.findViewById(R.id.ll_wechat));
        // A null intent means the tap never reached WeChat, so there is no answer to deliver.
        Intent answer = shadowOf(login).getNextStartedActivity();
        if (answer != null) {
            // Setting up WXEntryActivity with that intent is what delivers the answer; the results
            // are then awaited on the login screen.
            Robolectric.buildActivity(WXEntryActivity.class, answer).setup().destroy();
        }
        return login;
    }

    @Test
    public void aKnownUserIsStored() throws Exception {
        // An entry for wx-open-1 on the account server makes this a known user, so login completes
        // instead of going to registration.
        server.users.put("wx-open-1", JsonParser.parseString(
                "{\"OpenID\":\"wx-open-1\",\"TypeID\":\"weixin\",\"NickName\":\"小明\",\"CarID\":\"川A12345\",\"CarKind\":\"社会车辆\"}").getAsJsonObject());
        LoginActivity login = signInWithWeChat();
        // Login finishes asynchronously, so the test waits for the login screen to finish before
        // reading the stored values.
        assertTrue(await(login::isFinishing));
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("wx-open-1", TheApp.PF.getCarOpenId());
        assertEquals("川A12345", TheApp.PF.getCarID());
        assertEquals("weixin", TheApp.PF.getLoginType());
        assertTrue(TheApp.PF.getLoginWeiXinData().contains("小明"));
        assertEquals(wechat.url() + "head.png", TheApp.PF.getWeixin());
        assertTrue(LoginManager.getInstance().isUserLogin());
    }

    @Test
    public void aNewUserIsSentToRegistration() throws Exception {
        LoginActivity login = signInWithWeChat();
        // With no entry for wx-open-1 on the server, the screen starts car-info registration and
        // carries the WeChat profile as JSON in the userInfo extra.
        Intent next = await(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(TxCarInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TxCarInfoActivity.ACTIVITY_TYPE_CAR_INFO_REGISTER, next.getStringExtra(TxCarInfoActivity.ACTIVITY_TYPE_CAR_INFO));
        UserInfo user = JSON.parseObject(next.getStringExtra("userInfo"), UserInfo.class);
        assertEquals("wx-open-1", user.OpenID);
        assertEquals("男", user.Gender);
        assertTrue(login.isFinishing());
    }

    @Test
    public void withoutWeChatOrTheServerNothingIsStored() throws Exception {
        // With the account server down, login ends in a toast starting 登录失败 and the stored open id
        // stays empty.
        server.shutdown();
        LoginActivity login = signInWithWeChat();
        assertTrue(await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("登录失败")));
        assertEquals("", TheApp.PF.getCarOpenId());

        // Without the package the same button stops before WeChat: it toasts an install prompt and
        // starts no activity.
        shadowOf(TheApp.getAppContext().getPackageManager()).deletePackage("com.tencent.mm");
        Accounts.click(login.findViewById(R.id.ll_wechat));
        assertEquals("请先安装微信最新版本客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aSignInCancelledInWeChatEndsTheSdkLogin() {
        // Starts at 0, so if onWxLoginFailed is never called the assert below fails.
        AtomicInteger failed = new AtomicInteger();
        WxLoginModel.getInstance().setWxLoginCallBack(new IWxLoginCallBack() {
            public void onWxLoginSuccess(LoginUserData data) {
            }

            public void onNeedRegister(UserInfo userInfo) {
            }

            public void onWxLoginFailed(int code, String errorMsg) {
                failed.set(code);
            }
        });
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = -2;
        WxLoginModel.getInstance().onWxResp(cancelled);
        assertEquals(-2, failed.get());
    }
}
