package com.valdanix.westlink;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.v2xlib.V2xHost;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

import okhttp3.HttpUrl;
import servers.AccountServer;
import servers.CloudServer;
import servers.MapWebServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric (README: the start command): launches the manifest's launcher
 * with TheApp, lets the splash end, grants what it asks for and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the servers the app calls, local replacements pointed at through the app's settings
        CloudServer cloud = new AccountServer().start();
        TheApp.PF.setServerUrl(cloud.url());
        // version 2 takes tickets at the server's host on the web server port
        TheApp.PF.setV2WebServerPort(HttpUrl.get(cloud.url()).port());
        MapWebServer.start();
        // The launcher comes from the manifest, so the start follows whatever it names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        Activity splash = (Activity) Robolectric.buildActivity((Class) launcher, launch).setup().get();
        System.out.println("started " + launcher.getSimpleName() + " in " + app.getClass().getSimpleName());
        // Also accepts the first-run agreement when the app asks for it.
        StartTest.answer(splash, PackageManager.PERMISSION_GRANTED);
        Intent next = StartTest.nextScreen(splash);
        // the main screen starts the V2X SDK; Android creates its service after the bind
        V2xHost.bind((Application) app);
        // Must be built between bind and create, matching the order Android uses.
        Activity main = (Activity) Robolectric.buildActivity((Class) Class.forName(next.getComponent().getClassName()), next).setup().get();
        V2xHost.service.create();
        StringBuilder text = new StringBuilder();
        collect(main.getWindow().getDecorView(), text);
        System.out.println("shown: " + main.getClass().getSimpleName());
        System.out.println("text: " + text.toString().trim());
    }

    /**
     * Collects the text of visible TextViews depth-first, separated by " | ". A hidden view hides
     * all its children, and empty texts are skipped.
     */
    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
