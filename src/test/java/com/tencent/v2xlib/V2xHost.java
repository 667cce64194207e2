package com.tencent.v2xlib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.tencent.v2xlib.services.V2xServices;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import androidx.work.impl.WorkManagerImpl;

import app.locator.LocationHelper;
import servers.CloudServer;
import com.tencent.v2xlib.login.LoginManager;

/**
 * Plays Android's part for the SDK under Robolectric, which does not create bound services by
 * itself, and clears the process-wide state that one app start leaves behind.
 */
public class V2xHost {

    public static ServiceController<V2xServices> service;

    /** A new process: the SDK not yet initialised. */
    public static void reset() throws Exception {
        // The static context is what marks the SDK as initialised; null means a fresh process.
        Field context = V2XModule.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, null);
        LocationHelper.instance = null;
        // A new LoginManager drops any user signed in by an earlier test.
        LoginManager.Holder.loginManager = new LoginManager();
        // WorkManager is started anew by the next app that uses it
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            // Both static WorkManager instances must be cleared, or the next app gets the old one.
            Field instance = WorkManagerImpl.class.getDeclaredField(name);
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** A new process with the cloud stand-in as its control server, polled and sent to quickly. */
    public static CloudServer cloud() throws Exception {
        // Reset comes first so the settings below apply to a fresh SDK.
        reset();
        CloudServer cloud = new CloudServer().start();
        V2XConfig.setControlServerURL(cloud.url());
        V2XConfig.setUpdateServerTimer(200);
        V2XConfig.setRequestTimer(100);
        return cloud;
    }

    /** Creates V2xServices and hands its binder to whoever binds it. */
    public static void host(Application app) {
        // bind registers the binder before create, so a bind made during create is answered.
        bind(app);
        service.create();
    }

    /** Hands the binder of a V2xServices not yet created: service.create() then plays Android creating it after the bind. */
    public static void bind(Application app) {
        service = Robolectric.buildService(V2xServices.class);
        // The binder is taken from a service that has not had onCreate yet.
        bindable(app, new ComponentName(app, V2xServices.class), service.get().onBind(null));
    }

    /** Hands the binder to whoever binds the component. */
    public static void bindable(Application app, ComponentName component, IBinder binder) {
        // Robolectric answers bindService for this exact component with the given binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(component), component, binder);
    }

    /**
     * Safe to call more than once; after the first call service is null.
     */
    public static void destroy() {
        if (service != null) {
            service.destroy();
            service = null;
        }
    }

    public static void clear(Object target, String name) throws Exception {
        // Only fields declared on target's own class are found, not inherited ones.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, null);
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(target);
    }

    /** Runs the main looper until the value is there, for up to 5 seconds. */
    public static <T> T await(Callable<T> value) throws Exception {
        // Each round advances the looper clock by 50 ms and also sleeps 50 ms of real time. On
        // timeout it returns null, which callers assert against.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T result = value.call();
            // Boolean.FALSE counts as no value, so a boolean condition can be awaited.
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
