/*
 * Drives the V2X SDK module against a local CloudServer under Robolectric. setUp gets the server
 * from V2xHost and inits the shared module on a fresh activity. Each test then logs in (or
 * deliberately does not), hosts, starts and feeds a GPS fix. It then checks either the frames and
 * connection requests the server recorded, or what the module's listeners receive from frames the
 * server sends. tearDown stops the module, destroys the host, shuts the server down and sets the
 * two V2XConfig switches that tests change back to false and 0.
 */
package app.v2x.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.tencent.v2xlib.V2XConfig;
import com.tencent.v2xlib.V2XModule;
import com.tencent.v2xlib.V2xHost;
import com.tencent.v2xlib.bean.around.AroundData;
import com.tencent.v2xlib.bean.collision.CollisionData;
import com.tencent.v2xlib.bean.debug.DebugInfo;
import com.tencent.v2xlib.bean.lane.SpeedInfo;
import com.tencent.v2xlib.bean.notify.ColNotifyInfo;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightDataV2;
import com.tencent.v2xlib.bean.webMsg.VideoWebMsg;
import com.tencent.v2xlib.bean.webMsg.WebMsgData;
import com.tencent.v2xlib.listener.TrafficLightInfoListener;
import com.tencent.v2xlib.login.LoginManager;
import com.tencent.v2xlib.notify.ColNotifyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.locator.Config;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import servers.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class CloudLinkTest {

    /**
     * One singleton module serves every test, which is why tearDown must stop it.
     */
    private final V2XModule module = V2XModule.getInstance();
    private CloudServer cloud;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        cloud = V2xHost.cloud();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        module.init(activity);
    }

    @After
    public void tearDown() throws Exception {
        module.stop();
        V2xHost.destroy();
        cloud.shutdown();
        V2XConfig.setSendGsp02(false);
        V2XConfig.setCollisionType(0);
    }

    /**
     * The token saved here is what the connection request later carries as token=token-1. Without
     * this call no connection is made at all, as withoutALoginNoServerIsAsked shows.
     */
    private void login() {
        ((LoginManager) LoginManager.getInstance()).saveUserLoginInfo("open-1", "weixin", "token-1");
    }

    /**
     * Hosts the SDK on the application and starts the module before the fix is simulated. The
     * later checks for 30.5 therefore look for a position the running module received.
     */
    private void startWithFix() throws Exception {
        V2xHost.host(activity.getApplication());
        module.start();
        fix();
    }

    private void fix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(104.06);
        // Robolectric's LocationManager shadow delivers this fix at 30.5, 104.06; these are the
        // coordinates the frame checks look for.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /**
     * Returns the first recorded frame, in arrival order, that contains part. V2xHost.await
     * repeats the scan, and the loop's null means that no such frame has arrived yet.
     */
    private String frameWith(String part) throws Exception {
        return V2xHost.await(() -> {
            for (String frame : cloud.received) {
                if (frame.contains(part)) {
                    return frame;
                }
            }
            return null;
        });
    }

    @Test
    public void connectsAndSendsTheCarStateWithTheFixAndTheNavigationData() throws Exception {
        // A German default locale writes decimals with a comma. The later check for "30.5"
        // therefore shows that the frame writes the latitude with a dot regardless of the default
        // locale.
        Locale.setDefault(Locale.GERMANY);
        login();
        startWithFix();
        assertTrue(V2xHost.await(cloud::isConnected));
        // The first connection request must carry the login token saved in login().
        assertTrue(cloud.connections.get(0).contains("token=token-1"));
        module.setNavCarInfo("{\"leftDistance\":1200}");
        String frame = frameWith("leftDistance");
        // The navigation JSON must travel in a frame that begins with the expected fixed prefix
        // and that also names the collision API and the fix's latitude.
        assertTrue(frame, frame.startsWith("0130501040600{") && frame.contains("/api/collision") && frame.contains("30.5"));

        // Both switches are changed while the module is running, and later frames must pick them
        // up.
        V2XConfig.setSendGsp02(true);
        V2XConfig.setCollisionType(1);
        // frameWith waits for the first frame with the new API path. Its position sits as JSON
        // inside a string, which is why the quotes around lat appear escaped, and 30.5 is expected
        // as 30.4975.
        frame = frameWith("/api/twin/app");
        // sent as GCJ-02
        assertTrue(frame, frame.contains("\\\"lat\\\":30.4975"));
    }

    @Test
    public void beforeAFixTheCarStateIsSentInDebugModeOnceThereIsOne() throws Exception {
        // A debug listener and the static debug flag are set before start. The finally block
        // clears the flag so a failing assertion cannot leave other tests in debug mode.
        module.setV2XDebugInfoListener(info -> { });
        Config.debugMode = true;
        try {
            login();
            V2xHost.host(activity.getApplication());
            module.start();
            // The module runs for half a second without any fix before one arrives. The expected
            // debug frame is therefore sent only once a fix exists.
            Thread.sleep(500);
            fix();
            assertNotNull(frameWith("/api/collision/debug"));
        } finally {
            Config.debugMode = false;
        }
    }

    @Test
    public void withoutALoginNoServerIsAsked() throws Exception {
        startWithFix();
        // The absence of a connection has no event to wait for, so the test sleeps and then
        // requires an empty list of connection requests.
        Thread.sleep(800);
        assertTrue(cloud.connections.isEmpty());
    }

    @Test
    public void aDroppedSocketIsReconnectedAndStopCloses() throws Exception {
        login();
        startWithFix();
        assertTrue(V2xHost.await(cloud::isConnected));
        // the network drops the car's socket
        ((OkHttpSocketClient) WsServerManager.getInstance().delegate).session.socket.cancel();
        // A second connection request, followed by a live link, shows that the module reconnected
        // by itself.
        assertNotNull(V2xHost.await(() -> cloud.connections.size() == 2 && cloud.isConnected()));
        module.stop();
        V2xHost.destroy();
        // After stop and destroy, the server must see the socket closed.
        assertNotNull(V2xHost.await(() -> !cloud.isConnected()));
    }

    @Test
    public void oneSocketPerUrlAndTheReplacedOnesCloseLeavesTheNewSessionOpen() throws Exception {
        startWithFix();
        OkHttpSocketClient client = (OkHttpSocketClient) WsServerManager.getInstance().delegate;
        AtomicReference<Byte> stateAtOldClose = new AtomicReference<>();
        // Swaps in a listener that records only the first failure. compareAndSet keeps the session
        // state as it was when the replaced socket failed.
        client.listener = new WebSocketListener() {
            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                stateAtOldClose.compareAndSet(null, client.session.state);
            }
        };
        String url = cloud.url().replace("http://", "");
        client.connect(url);
        client.connect(url);
        assertTrue(V2xHost.await(() -> client.isConnected(url)));
        // Two connects with the same URL must open only one socket.
        assertEquals(1, cloud.connections.size());
        // A different URL to the same server replaces the old socket. The state recorded at the
        // old socket's failure must not be 0.
        client.connect(url.replace("127.0.0.1", "localhost"));
        assertNotEquals(0, (byte) V2xHost.await(stateAtOldClose::get));
    }

    @Test
    public void anotherKindOfCollisionIsSpokenAndAnEmptyOneKeepsTheLink() throws Exception {
        List<ColNotifyInfo> notes = new CopyOnWriteArrayList<>();
        // The collision listener ignores its data. The notes are gathered from ColNotifyManager
        // instead.
        module.setV2XCollisionInfoListener(false, (data, message) -> { });
        login();
        startWithFix();
        ColNotifyManager.getInstance().setOnColNotifyListener(notes::add);
        assertTrue(V2xHost.await(cloud::isConnected));
        cloud.send("{\"type\":1,\"message\":\"[]\"}");
        cloud.send("{\"type\":1,\"message\":\"[{\\\"level\\\":2,\\\"coltype\\\":1,\\\"objtype\\\":1}]\"}");
        // Two frames were sent but only one note is expected, so the empty array produced no note
        // and left the link working for the next frame.
        assertNotNull(V2xHost.await(() -> notes.size() == 1));
        Thread.sleep(1000);
        // a car braking hard ahead after a car ahead
        cloud.send("{\"type\":1,\"message\":\"[{\\\"level\\\":2,\\\"coltype\\\":2,\\\"objtype\\\":1,\\\"orientation\\\":1}]\"}");
        assertNotNull(V2xHost.await(() -> notes.size() == 2));
        assertTrue(notes.get(1).isNeedSpeech());
    }

    @Test
    public void eachFrameReachesItsListener() throws Exception {
        // Each listener stores its latest value in an AtomicReference, because the callbacks
        // arrive on other threads. Each await below polls until its value is set.
        AtomicReference<CollisionData[]> collisions = new AtomicReference<>();
        AtomicReference<List<SpeedInfo>> lanes = new AtomicReference<>();
        AtomicReference<TrafficLightDataV2> light = new AtomicReference<>();
        AtomicReference<WebMsgData> web = new AtomicReference<>();
        AtomicReference<VideoWebMsg> video = new AtomicReference<>();
        AtomicReference<AroundData> around = new AtomicReference<>();
        AtomicReference<DebugInfo> debug = new AtomicReference<>();
        module.setV2XCollisionInfoListener(false, (data, message) -> collisions.set(data));
        module.setV2XLaneInfoListener(lanes::set);
        module.setV2XTrafficLightInfoListener(false, new TrafficLightInfoListener() {
            @Override
            public void onTrafficLightDataV2(TrafficLightDataV2 info, String data) {
                light.set(info);
            }
        });
        module.setV2XWebInfoListener(web::set);
        module.setV2XVideoInfoListener(info -> video.set(info));
        module.setV2XAroundInfoListener(false, (data, message) -> around.set(data));
        module.setV2XDebugInfoListener(debug::set);
        login();
        startWithFix();
        assertTrue(V2xHost.await(cloud::isConnected));

        // The malformed frame comes first, and every valid frame after it must still reach its
        // listener.
        cloud.send("not json");
        cloud.send("{\"type\":1,\"message\":\"[{\\\"level\\\":2,\\\"coltype\\\":1,\\\"objtype\\\":1,\\\"distance\\\":35.5}]\"}");
        cloud.send("{\"type\":2,\"message\":\"[{\\\"roadNo\\\":2,\\\"roadSpeed\\\":60}]\"}");
        // Frame types 1 to 5 carry their payload as escaped JSON in message. The 25 in the light
        // entry is expected back as the straight light's time.
        cloud.send("{\"type\":3,\"message\":\"{\\\"pos\\\":[104.06,30.5,500,90,120],\\\"light\\\":[[3,1,25]],\\\"sid\\\":\\\"L1\\\"}\"}");
        cloud.send("{\"type\":4,\"message\":\"{\\\"txtMsg\\\":{\\\"txtNum\\\":1,\\\"texts\\\":[\\\"前方施工\\\"]}}\"}");
        // A single video entry yields more than one URL, and the second URL must end with _2.mp4.
        cloud.send("{\"type\":5,\"message\":\"{\\\"videos\\\":[{\\\"dist\\\":100,\\\"lat\\\":30.5,\\\"lng\\\":104.06}]}\"}");
        // Types 6 and 8 carry an object under around rather than a string. With the SXY format,
        // the first MainCar value, 10.0, comes back as the main car's speed.
        cloud.send("{\"type\":6,\"around\":{\"Format\":\"SXY\",\"MainCar\":[10.0,104.06,30.5],\"OtherCars\":[[8.0,104.07,30.51]]}}");
        cloud.send("{\"type\":8,\"around\":{\"dis\":12.5,\"spd\":8}}");

        assertEquals(35.5, V2xHost.await(collisions::get)[0].distance, 0);
        assertEquals(60, V2xHost.await(lanes::get).get(0).roadSpeed, 0);
        assertEquals(25, V2xHost.await(light::get).lights.straight.time);
        assertEquals("前方施工", V2xHost.await(web::get).txtMsg.texts[0]);
        assertTrue(V2xHost.await(video::get).getUrls().get(1).endsWith("_2.mp4"));
        assertEquals(10.0, V2xHost.await(around::get).getMainCar().getSpeed(), 0);
        assertEquals(12.5, V2xHost.await(debug::get).dis, 0);
    }
}
