package com.valdanix.westlink;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.jalletia.devring.DevRing;
import com.valdanix.westlink.db.greendao.DaoMaster;
import com.valdanix.westlink.tools.sharedpreferences.BasePfConfig;
import com.valdanix.westlink.view.x5webview.X5Manager;

/**
 * The application: holds the app's preferences in {@link #PF} and hands out its context and
 * resources to code that has none.
 */
public class TheApp extends Application implements Configuration.Provider {

    /**
     * Null until onCreate runs; nothing may read it earlier.
     */
    public static BasePfConfig PF;

    private static TheApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls below, so they can already use getAppContext.
        instance = this;
        PF = new BasePfConfig(this);
        // Opens the app's database, westlink.db, for DevRing.
        DevRing.init(this, DaoMaster.newDevSession(this, "westlink.db"));
        X5Manager.getInstance().initX5Explore(this);
    }

    /**
     * WorkManager starts on first use with its default settings.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // An empty builder keeps WorkManager's default settings.
        return new Configuration.Builder().build();
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Resources getAppResources() {
        // Throws if called before the application's onCreate, since instance is still null.
        return instance.getResources();
    }
}
