/*
 * Requests runtime permissions and folds the results into a single listener call.
 * requestEachCombined drops the permissions already granted. If none are left it answers at once;
 * otherwise it adds a fragment with no view that holds the listener and the missing names. The
 * fragment asks the system in onCreate. In onRequestPermissionsResult it removes itself, then
 * reports granted, denied or denied with never ask.
 */
package com.jalletia.devring.other;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalletia.devring.other.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for permissions through a fragment without a view added to the activity.
 */
public class PermissionManager {

    /**
     * One answer for all the permissions: onGranted when every one is granted, onDenied when one is
     * refused and may be asked again, onDeniedWithNeverAsk when the refusal is final.
     */
    public void requestEachCombined(FragmentActivity activity, PermissionListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // This reports every name that was passed, joined by commas (for example a,b), even
            // though none needed asking. With no permissions passed, the listener gets an empty
            // string.
            listener.onGranted(TextUtils.join(",", permissions));
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.listener = listener;
        fragment.permissions = missing.toArray(new String[0]);
        // commitNow runs the transaction synchronously, moving the fragment up to the activity's
        // current state before returning, so the fields set above are already in place when
        // onCreate reads them.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, PermissionFragment.class.getName()).commitNow();
    }

    public static class PermissionFragment extends Fragment {
        PermissionListener listener;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The listener and permissions are plain fields and are not saved. A fragment restored
            // after the activity is recreated therefore has no listener, and it removes itself
            // without asking.
            if (listener == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            // The request code is fixed at 1, and onRequestPermissionsResult does not check it.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> denied = new ArrayList<>();
            boolean askAgain = false;
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(names[i]);
                    // The flag is set if any denied permission may still be asked with a
                    // rationale. A single such permission makes the whole answer onDenied instead
                    // of onDeniedWithNeverAsk.
                    askAgain |= shouldShowRequestPermissionRationale(names[i]);
                }
            }
            // The fragment removes itself before calling the listener, so each request adds one
            // fragment and leaves none behind, whatever the outcome.
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (names.length == 0) {
                // the request was cancelled
                listener.onDenied(TextUtils.join(",", permissions));
            } else if (denied.isEmpty()) {
                // The names come from the system's result, so they cover only the permissions this
                // fragment asked for, not those that were already granted.
                listener.onGranted(TextUtils.join(",", names));
            } else if (askAgain) {
                listener.onDenied(TextUtils.join(",", denied));
            } else {
                // Reached when every denied permission has no rationale to show, as after the user
                // picks never ask again; asking again would show no dialog.
                listener.onDeniedWithNeverAsk(TextUtils.join(",", denied));
            }
        }
    }
}
