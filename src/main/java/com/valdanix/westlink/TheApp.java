package com.valdanix.westlink;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.jalletia.devring.DevRing;
import com.valdanix.westlink.db.greendao.DaoMaster;
import com.valdanix.westlink.tools.sharedpreferences.BasePfConfig;

/**
 * The application: holds the app's preferences in {@link #PF} and hands out its context and
 * resources to code that has none.
 */
public class TheApp extends Application {

    public static BasePfConfig PF;

    private static TheApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PF = new BasePfConfig(this);
        DevRing.init(this, DaoMaster.newDevSession(this, "westlink.db"));
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Resources getAppResources() {
        return instance.getResources();
    }
}
