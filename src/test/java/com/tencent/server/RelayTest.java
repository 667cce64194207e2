/*
 * Checks the local relay and device identity. setUp fixes ANDROID_ID, inits the module and saves a
 * login. start creates HttpWsService, registers its binder for binding, and then hosts, starts and
 * simulates a fix. Cloud frames and WsTestUtils' replay must reach a local WebSocket client on
 * port 4243, and the cloud must see the OAID as sid. OBU mode must start the OBU service and
 * refuse local compute.
 */
package com.tencent.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.tencent.tnkqmsp.sdk.identifier.vendor.IdentifierProvider;
import com.tencent.v2xlib.V2XConfig;
import com.tencent.v2xlib.V2XModule;
import com.tencent.v2xlib.V2xHost;
import com.tencent.v2xlib.login.LoginManager;
import com.tencent.v2xlib.obu.ObuConfigurer;
import com.tencent.v2xlib.test.WsTestUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import servers.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class RelayTest {

    private final V2XModule module = V2XModule.getInstance();
    private CloudServer cloud;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        cloud = V2xHost.cloud();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The device id is written before init, so every run sees the same value.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        module.init(activity);
        ((LoginManager) LoginManager.getInstance()).saveUserLoginInfo("open-1", "weixin", "token-1");
    }

    @After
    public void tearDown() throws Exception {
        module.stop();
        V2xHost.destroy();
        // The relay server is released here as well, so it does not stay open after the test.
        HttpWsServerHolder.getInstance().releaseServer();
        cloud.shutdown();
    }

    private void start() {
        // Android's part: the relay service made for whoever binds it
        HttpWsService relay = Robolectric.buildService(HttpWsService.class).create().get();
        // The service must have called startForeground with a notification that has a small icon.
        assertNotNull(shadowOf(relay).getLastForegroundNotification().getSmallIcon());
        // Registers the relay's binder for this component, so binding to HttpWsService reaches the
        // instance created above.
        V2xHost.bindable(activity.getApplication(),
                new ComponentName(activity.getPackageName(), HttpWsService.class.getName()), relay.onBind(null));
        V2xHost.host(activity.getApplication());
        module.start();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(104.06);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void cloudFramesAndTheReplayReachALocalClient() throws Exception {
        start();
        assertTrue(V2xHost.await(cloud::isConnected));
        List<String> local = new CopyOnWriteArrayList<>();
        // A read timeout of 0 disables timeouts, so the idle local socket stays open while the
        // test waits.
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(0, TimeUnit.SECONDS).build();
        AtomicBoolean open = new AtomicBoolean();
        WebSocket socket = client.newWebSocket(new Request.Builder().url("ws://127.0.0.1:4243").build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                open.set(true);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                local.add(text);
            }
        });
        // Frames are sent only once the local socket is open, so none can be sent before the
        // client is listening.
        assertTrue(V2xHost.await(open::get));
        cloud.send("{\"type\":2,\"message\":\"[]\"}");
        // The cloud frame must arrive at the local client unchanged, character for character.
        assertNotNull(V2xHost.await(() -> local.contains("{\"type\":2,\"message\":\"[]\"}")));

        WsTestUtils.test(activity);
        // Four frames means the replay added three after the forwarded cloud frame, and the last
        // of them carries roadSpeed.
        assertNotNull(V2xHost.await(() -> local.size() == 4));
        assertTrue(local.get(3).contains("roadSpeed"));
        socket.cancel();
    }

    @Test
    public void theCarIsKnownToTheCloudByItsVendorIdentifier() throws Exception {
        IdentifierProvider provider = new IdentifierProvider();
        provider.init(activity, null);
        // The OAID is read before start and must exist, since the frames are checked for it.
        String oaid = provider.getOaid();
        assertNotNull(oaid);
        start();
        // The sid sits as JSON inside a string in the frame, hence the escaped quotes.
        String sid = "\\\"sid\\\":\\\"" + oaid + "\\\"";
        assertNotNull(V2xHost.await(() -> cloud.received.stream().anyMatch(frame -> frame.contains(sid))));
    }

    @Test
    public void obuModeStartsTheObuServiceAndLocalComputeStaysRefused() {
        ObuConfigurer.enableConfigs(activity);
        // The service that enableConfigs started is taken from the shadow application's queue of
        // started services.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("com.tencent.cv2x.obu.Cv2xService", started.getComponent().getClassName());
        // In OBU mode, turning local compute on must be refused, which setLocalCompute reports by
        // returning false.
        assertFalse(V2XConfig.setLocalCompute(true));
    }
}
