/*
 * Checks how the application wires DevRing, and how the EventBus base fragment behaves. The first
 * test requires the Robolectric application to be TheApp, with DevRing's component generated by
 * Dagger and each manager handed out as one shared instance. The second test attaches a fragment
 * and posts an event. It then saves state and destroys the activity, expecting delivery, the save
 * callback and finally removal from the bus.
 */
package com.jalletia.devring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.jalletia.devring.di.component.DaggerRingComponent;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.bean.EventBean;
import com.valdanix.westlink.fragment.BaseEventBusRootFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DevRingTest {

    @Test
    public void theAppStartsDevRingThroughItsComponent() {
        // Robolectric builds the application class named in the manifest, so TheApp's startup has
        // already run here.
        assertTrue(RuntimeEnvironment.getApplication() instanceof TheApp);
        assertTrue(DevRing.ringComponent() instanceof DaggerRingComponent);
        assertSame(RuntimeEnvironment.getApplication(), DevRing.application());
        // Two calls must return the same object, so each accessor hands out one shared manager.
        assertSame(DevRing.httpManager(), DevRing.httpManager());
        assertSame(DevRing.permissionManager(), DevRing.permissionManager());
    }

    @Test
    public void aFragmentAskingForTheBusIsOnItWhileItLives() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        BusFragment fragment = new BusFragment();
        // commitNow adds the headless fragment synchronously, so it is already on the bus when the
        // event is posted.
        controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "bus").commitNow();
        EventBean<String> event = new EventBean<>();
        event.setEventType("location_search");
        // The subscriber uses ThreadMode.MAIN, and the test posts from the main thread. The event
        // is therefore delivered inside post, and the assertion can follow immediately.
        EventBus.getDefault().post(event);
        assertEquals("location_search", fragment.eventType);

        // Saving the activity's state must reach the fragment's onSaveState.
        controller.saveInstanceState(new Bundle());
        assertTrue(fragment.saved);
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(fragment));
    }

    /**
     * Fragments must be public with a public no-argument constructor, so the fragment manager can
     * create them by reflection.
     */
    public static class BusFragment extends BaseEventBusRootFragment {
        String eventType;
        boolean saved;

        @Override
        protected int getLayoutResId() {
            return android.R.layout.simple_list_item_1;
        }

        /**
         * EventBus finds the subscriber through this annotation on the concrete class.
         */
        @Override
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGetEvent(EventBean event) {
            eventType = event.getEventType();
        }

        @Override
        public void onSaveState(Bundle outState) {
            saved = true;
        }
    }
}
