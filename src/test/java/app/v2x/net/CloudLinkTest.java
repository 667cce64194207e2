package app.v2x.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.tencent.v2xlib.bean.trafficlight.TrafficLightDataV2;
import com.tencent.v2xlib.bean.webMsg.VideoWebMsg;
import com.tencent.v2xlib.bean.webMsg.WebMsgData;
import com.tencent.v2xlib.listener.TrafficLightInfoListener;
import com.tencent.v2xlib.login.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import servers.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class CloudLinkTest {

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

    private void login() {
        ((LoginManager) LoginManager.getInstance()).saveUserLoginInfo("open-1", "weixin", "token-1");
    }

    private void startWithFix() throws Exception {
        V2xHost.host(activity.getApplication());
        module.start();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(104.06);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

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
        login();
        startWithFix();
        assertTrue(V2xHost.await(cloud::isConnected));
        assertTrue(cloud.connections.get(0).contains("token=token-1"));
        module.setNavCarInfo("{\"leftDistance\":1200}");
        String frame = frameWith("leftDistance");
        assertTrue(frame, frame.startsWith("01") && frame.contains("/api/collision") && frame.contains("30.5"));

        V2XConfig.setSendGsp02(true);
        V2XConfig.setCollisionType(1);
        frame = frameWith("/api/twin/app");
        // sent as GCJ-02
        assertTrue(frame, frame.contains("\\\"lat\\\":30.4975"));
    }

    @Test
    public void withoutALoginNoServerIsAsked() throws Exception {
        startWithFix();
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
        assertNotNull(V2xHost.await(() -> cloud.connections.size() == 2 && cloud.isConnected()));
        module.stop();
        V2xHost.destroy();
        assertNotNull(V2xHost.await(() -> !cloud.isConnected()));
    }

    @Test
    public void eachFrameReachesItsListener() throws Exception {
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

        cloud.send("not json");
        cloud.send("{\"type\":1,\"message\":\"[{\\\"level\\\":2,\\\"coltype\\\":1,\\\"objtype\\\":1,\\\"distance\\\":35.5}]\"}");
        cloud.send("{\"type\":2,\"message\":\"[{\\\"roadNo\\\":2,\\\"roadSpeed\\\":60}]\"}");
        cloud.send("{\"type\":3,\"message\":\"{\\\"pos\\\":[104.06,30.5,500,90,120],\\\"light\\\":[[3,1,25]],\\\"sid\\\":\\\"L1\\\"}\"}");
        cloud.send("{\"type\":4,\"message\":\"{\\\"txtMsg\\\":{\\\"txtNum\\\":1,\\\"texts\\\":[\\\"前方施工\\\"]}}\"}");
        cloud.send("{\"type\":5,\"message\":\"{\\\"videos\\\":[{\\\"dist\\\":100,\\\"lat\\\":30.5,\\\"lng\\\":104.06}]}\"}");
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
