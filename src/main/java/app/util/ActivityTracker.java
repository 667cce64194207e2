/*
 * Tracks which activity is in front so that code outside the UI can get a Context. The callbacks
 * keep a weak reference to the last resumed activity and clear it when that activity is destroyed.
 * getContext falls back to the application field. That field must be set and the callbacks
 * registered with the Application before getContext can return anything but null.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps a weak reference to the activity in front, so the SDK can show dialogs and open settings.
 */
public class ActivityTracker {

    /**
     * Weak, so holding it never keeps a finished activity in memory; null until the first resume.
     */
    public static WeakReference<Activity> activityRef;
    /**
     * Set from outside; while it is null and no activity is alive, getContext returns null.
     */
    public static Application application;

    public static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Every resume replaces the reference, so it follows whichever activity came to the
            // front last.
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Clears only when the destroyed activity is the tracked one; if activity A resumed
            // after B, destroying B leaves A in place.
            if (activityRef != null && activityRef.get() == activity) {
                activityRef.clear();
            }
        }
    };

    /**
     * The activity in front, or the application when there is none.
     */
    public static Context getContext() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        return activity != null ? activity : application;
    }
}
