/*
 * Checks DevRing's permission manager for fine location under Robolectric. The listener turns each
 * callback into a string, and ask answers the dialog. A denial with a rationale shown is a plain
 * denial, and a denial without one is treated as never-ask. A grant is reported as granted, and
 * afterwards the manager answers at once without asking.
 */
package com.jalletia.devring.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.jalletia.devring.DevRing;
import com.jalletia.devring.other.permission.PermissionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * The callback that ran last, rewritten by each of the three listener methods.
     */
    private String outcome;
    private final PermissionListener listener = new PermissionListener() {
        @Override
        public void onGranted(String permissionName) {
            outcome = "granted " + permissionName;
        }

        @Override
        public void onDenied(String permissionName) {
            outcome = "denied " + permissionName;
        }

        @Override
        public void onDeniedWithNeverAsk(String permissionName) {
            outcome = "never " + permissionName;
        }
    };

    /**
     * Asks through DevRing from a new screen (an activity takes one request at a time) and answers
     * the system's dialog; the outcome, null when none came.
     */
    private String ask(int answer) {
        // Cleared first so that a previous call's outcome cannot satisfy this call.
        outcome = null;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DevRing.permissionManager().requestEachCombined(activity, listener, LOCATION);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // No system request means the manager decided without a dialog. The result is then
        // whatever the listener already received, or null.
        if (request == null) {
            return outcome;
        }
        if (answer == PackageManager.PERMISSION_GRANTED) {
            // Granting in the shadow application lets later permission checks find location
            // granted, which the last ask relies on.
            shadowOf(activity.getApplication()).grantPermissions(LOCATION);
        }
        // Hands back the same request code and permission list that the activity asked with,
        // together with the single answer.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
        return outcome;
    }

    @Test
    public void eachAnswerReachesItsOwnCall() {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // With a rationale to show, a denial counts as a plain denial.
        packageManager.setShouldShowRequestPermissionRationale(LOCATION, true);
        assertEquals("denied " + LOCATION, ask(PackageManager.PERMISSION_DENIED));
        // Once the rationale flag is false, a denial is reported as never-ask.
        packageManager.setShouldShowRequestPermissionRationale(LOCATION, false);
        assertEquals("never " + LOCATION, ask(PackageManager.PERMISSION_DENIED));
        assertEquals("granted " + LOCATION, ask(PackageManager.PERMISSION_GRANTED));
        // Granted now: answered at once, without a dialog.
        assertEquals("granted " + LOCATION, ask(PackageManager.PERMISSION_DENIED));
    }
}
