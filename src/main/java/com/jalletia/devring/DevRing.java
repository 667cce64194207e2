package com.jalletia.devring;

import android.app.Application;

import com.jalletia.devring.other.PermissionManager;
import com.jalletia.devring.other.toast.RingToast;

/**
 * The framework's entry: init at the application's start, then its managers.
 */
public class DevRing {

    private static Application application;
    private static PermissionManager permissionManager;

    public static void init(Application app) {
        application = app;
        RingToast.init(app);
        permissionManager = new PermissionManager();
    }

    public static Application application() {
        return application;
    }

    public static PermissionManager permissionManager() {
        return permissionManager;
    }
}
