package com.jalletia.devring.other.permission;

/**
 * The outcome of a permission request; each call names the permissions it is about.
 */
public interface PermissionListener {

    /**
     * Several names come comma-joined, e.g.
     * "android.permission.CAMERA,android.permission.RECORD_AUDIO".
     */
    void onGranted(String permissionName);

    void onDenied(String permissionName);

    void onDeniedWithNeverAsk(String permissionName);
}
