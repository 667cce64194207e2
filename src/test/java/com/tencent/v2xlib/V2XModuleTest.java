/*
 * Tests the V2X module under Robolectric by driving it through init and start and by feeding it
 * location and sensor input. It hosts V2xServices by hand and reads private fields of the module
 * and the service to check the results. setUp makes the process look new and clears
 * listenerHolder, so tearDown calls stop only when the test itself set that field again. tearDown
 * also destroys the hosted service and turns custom GPS back off, because V2XConfig keeps these
 * settings from one test to the next.
 */
package com.tencent.v2xlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;

import com.tencent.v2xlib.bean.GPSInfo;
import com.tencent.v2xlib.services.V2xServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.locator.Config;
import app.locator.LaneTracker;
import app.v2x.LocationHub;
import app.v2x.V2xProcessor;

@RunWith(RobolectricTestRunner.class)
public class V2XModuleTest {

    private Activity activity;
    private final V2XModule module = V2XModule.getInstance();

    @Before
    public void setUp() throws Exception {
        // Clears the SDK's static state so that init can succeed again in this test, which
        // initWorksOncePerProcess relies on.
        V2xHost.reset();
        V2xHost.clear(module, "listenerHolder");
        // A short request timer keeps the SDK's timed work well inside await's 5 s limit.
        V2XConfig.setRequestTimer(100);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        if (V2xHost.field(module, "listenerHolder") != null) {
            module.stop();
        }
        V2xHost.destroy();
        V2XConfig.setUseCustomGps(false);
    }

    /**
     * Order matters: init first, then host so the later bind finds a binder, then start. await
     * runs the main looper for up to 5 s until v2xService is set, and the service must have posted
     * a foreground notification with an icon.
     */
    private V2xServices start() throws Exception {
        module.init(activity);
        V2xHost.host(activity.getApplication());
        assertTrue(module.start());
        V2xServices service = V2xHost.await(() -> V2xHost.<V2xServices>field(module, "v2xService"));
        assertNotNull(shadowOf(service).getLastForegroundNotification().getSmallIcon());
        return service;
    }

    @Test
    public void serverAddressesKeepTheirSchemesPort() {
        String serverUrl = Config.serverUrl;
        V2XConfig.setControlServerURL("https://cloud.example/v2x");
        assertEquals("https://cloud.example:443", Config.serverUrl);
        V2XConfig.setTestServerURL("test.example");
        assertEquals("test.example", Config.testServerUrl);
        // Config and V2XConfig are static, so the old values are put back for the tests that
        // follow.
        Config.serverUrl = serverUrl;
        V2XConfig.setTestServerURL("");
    }

    @Test
    public void initWorksOncePerProcess() {
        assertTrue(module.init(activity));
        // The second call is refused until V2xHost.reset clears the module's static context again.
        assertFalse(module.init(activity));
    }

    @Test
    public void startBeforeInitBindsNothing() throws Exception {
        V2xHost.host(activity.getApplication());
        assertTrue(module.start());
        // Runs any posted bind work. Without init nothing binds, so v2xService stays null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(V2xHost.field(module, "v2xService"));
    }

    @Test
    public void aFixFedToTheLocationManagerComesBackFromGetCurGpsInfo() throws Exception {
        start();
        // There is no fix before any location arrives.
        assertNull(module.getCurGpsInfo());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(104.06);
        fix.setSpeed(10);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The shadow delivers the fix to the listeners the started module registered.
        shadowOf(manager).simulateLocation(fix);
        GPSInfo info = V2xHost.await(() -> module.getCurGpsInfo());
        assertEquals(30.5, info.lat, 1e-9);
        assertEquals(104.06, info.lon, 1e-9);
        // A fix speed of 10 m/s times 3.6 is 36, so getCurSpeed returns metres per second.
        assertEquals(36, V2XModule.getCurSpeed() * 3.6, 1e-6);
    }

    @Test
    public void customGpsSettingKeepsTheSdkOffTheLocationManager() throws Exception {
        V2XConfig.setUseCustomGps(true);
        start();
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // With custom GPS on, start registers no location listener at all.
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void navigationDataIsStoredForTheCloudLink() throws Exception {
        V2xServices service = start();
        // The JSON is kept verbatim on the service's processor.
        module.setNavCarInfo("{\"leftDistance\":1200}");
        V2xProcessor processor = V2xHost.field(service, "v2xProcessor");
        assertEquals("{\"leftDistance\":1200}", processor.navCarInfo);
    }

    @Test
    public void sensorEventsGiveAnOrientationAndALaneState() throws Exception {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensors);
        int[] types = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GYROSCOPE};
        // The sensors must exist before start, both so the module can register for them and so
        // that event() finds a default sensor for each type.
        for (int type : types) {
            shadow.addSensor(ShadowSensor.newInstance(type));
        }
        LocationHub hub = V2xHost.field(start(), "locationHub");
        LaneTracker tracker = hub.laneLocator.laneTracker;
        // A gravity reading on z and one magnetic reading give a reference angle. The three still
        // gyroscope events that follow let it settle before offset is saved.
        shadow.sendSensorEventToListeners(event(sensors, Sensor.TYPE_ACCELEROMETER, 0, 0f, 0f, 9.81f));
        shadow.sendSensorEventToListeners(event(sensors, Sensor.TYPE_MAGNETIC_FIELD, 0, 0f, 22f, -40f));
        long now = still(shadow, sensors, 0, 3);
        float heading = tracker.offset;
        // turning at 2 rad/s for 1.5 s: far more than a lane change
        for (int i = 0; i < 75; i++) {
            // Timestamps are in nanoseconds, so each step is 20 ms. 75 steps at 2 rad/s make 1.5 s
            // and 3 rad in total.
            now += 20_000_000L;
            shadow.sendSensorEventToListeners(event(sensors, Sensor.TYPE_GYROSCOPE, now, 0f, 0f, 2f));
            Thread.sleep(20);
        }
        assertNotEquals(0f, tracker.offset, 0f);
        // await treats false as no value, so the lane check is retried for up to 5 s. It returns
        // null if the check never holds, and assertNotNull then fails.
        assertNotNull(V2xHost.await(() -> tracker.laneState.intHistory.contains(5) || tracker.laneState.intHistory.contains(6)));
        // held still again, accelerometer and magnetometer take the angle back to where they point
        still(shadow, sensors, now, 50);
        assertEquals(heading, tracker.offset, 0.01f);
    }

    /**
     * Returns the last timestamp so that the caller's next events stay in time order.
     */
    private static long still(ShadowSensorManager shadow, SensorManager sensors, long now, int events) {
        for (int i = 0; i < events; i++) {
            now += 20_000_000L;
            shadow.sendSensorEventToListeners(event(sensors, Sensor.TYPE_GYROSCOPE, now, 0f, 0f, 0f));
        }
        return now;
    }

    private static android.hardware.SensorEvent event(SensorManager sensors, int type, long time, float... values) {
        return SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(type))
                .setTimestamp(time).setValues(values).build();
    }
}
