package com.valdanix.westlink.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.tencent.v2xlib.V2XConfig;
import com.tencent.v2xlib.V2xHost;
import com.tencent.v2xlib.bean.login.UserInfo;
import com.tencent.v2xlib.listener.LoginListener;
import com.tencent.v2xlib.login.LoginManager;
import com.valdanix.westlink.TheApp;

import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

import servers.AccountServer;

/** Test help: an account server the SDK is pointed at, a user on it, a wait on the main looper. */
class Accounts {

    /** A fresh SDK on a new account server (server version 2). */
    static AccountServer server() throws Exception {
        // Reset first: it replaces the LoginManager that init then sets up.
        V2xHost.reset();
        AccountServer server = new AccountServer().start();
        V2XConfig.setControlServerURL(server.url());
        LoginManager.init(RuntimeEnvironment.getApplication());
        return server;
    }

    /** Registers a WeChat user through the SDK and stores it the way the login screen does. */
    static JsonObject signedIn(AccountServer server, String openId, String nickname) throws Exception {
        UserInfo user = new UserInfo();
        user.OpenID = openId;
        user.TypeID = "weixin";
        user.NickName = nickname;
        // Both callbacks are empty; success is seen by polling isUserLogin below.
        LoginManager.getInstance().registerUserInfo(user, new LoginListener<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onErrorMsg(int code, String msg) {
            }
        });
        // await gives up after 10 s without failing. A later assert is what catches a failed
        // registration.
        await(LoginManager.getInstance()::isUserLogin);
        TheApp.PF.setLoginType("weixin");
        TheApp.PF.setCarOpenId(openId);
        TheApp.PF.setCarTypeId("weixin");
        TheApp.PF.setNickName(nickname);
        // The server's own record. Tests change it in place to set what the server returns.
        return server.users.get(openId);
    }

    /**
     * Taps a view and runs the main looper: ButterKnife's listeners take no tap until a posted
     * step re-enables them, for this test and the next.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock standing, until value gives something, for up to 10 s. */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        // 200 rounds of 50 ms make 10 s of real time. Unlike V2xHost.await, idle() never moves the
        // looper clock.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            Thread.sleep(50);
        }
        // After the timeout the last value is returned as it is, possibly null or false.
        return value.get();
    }
}
