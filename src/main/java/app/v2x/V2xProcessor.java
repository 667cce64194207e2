/*
 * Connects the app to the cloud socket server and sends the car's state on a timer. start gets the
 * device's advertising identifier, stores it in the location holder, and starts server discovery
 * with that holder. It then subscribes a timer that on every tick moves the newest queued fix into
 * the holder and sends the holder with the latest navigation data. The queue is shared with the
 * GPS side, which fills it.
 */
package app.v2x;

import com.nordarix.ilog.Logger;
import com.tencent.tnkqmsp.sdk.identifier.vendor.IdentifierProvider;
import com.tencent.v2xlib.bean.GPSInfo;
import com.tencent.v2xlib.services.V2xServices;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import app.locator.Config;
import app.locator.GpsHolder;
import app.locator.LaneTracker;
import app.v2x.net.WsServerManager;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Runs the cloud link: finds the socket server, and every Config.minIntervalMs takes the newest
 * queued fix as the current one and sends the car's state with the navigation data.
 */
public class V2xProcessor {

    private static final String TAG = "V2xProcessor";

    /**
     * Kept so the timer can be disposed of; start overwrites it on each call.
     */
    public Disposable timerSubscription;
    public GpsHolder locationStore = new GpsHolder();
    public volatile boolean running;
    /** The navigation data (JSON) that setNavCarInfo hands in. */
    public volatile String navCarInfo;

    /**
     * Raw type; its items are taken as GPSInfo when drained.
     */
    private final BlockingQueue queue;
    private final V2xServices service;

    public V2xProcessor(LaneTracker laneTracker, BlockingQueue queue, V2xServices service) {
        this.queue = queue;
        this.service = service;
    }

    public void start() {
        running = true;
        IdentifierProvider identifier = new IdentifierProvider();
        // The provider is set up before the identifier is read from it.
        identifier.init(service, null);
        // Stored before the holder goes to the server, so every message built from it carries the
        // device id.
        locationStore.setDeviceId(identifier.getOaid());
        WsServerManager server = WsServerManager.getInstance();
        server.init(service);
        server.startDetectServer(Config.serverUrl, 0, locationStore);
        // The first tick comes after one interval, not at once; with 100 ms, sends happen at 100,
        // 200, 300 ms. An exception in the tick body ends the subscription and reaches the error
        // handler, which stops further sends.
        timerSubscription = Observable.interval(Config.minIntervalMs, Config.minIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(tick -> {
                    takeNewestFix();
                    server.sendCarInfo(locationStore, navCarInfo);
                }, throwable -> Logger.error(TAG, "car state timer: " + throwable.getMessage()));
    }

    /**
     * Drains the whole queue and keeps only the last item; if the queue is empty the previous fix
     * stays and is sent again.
     */
    private void takeNewestFix() {
        GPSInfo newest = null;
        Object item;
        while ((item = queue.poll()) != null) {
            newest = (GPSInfo) item;
        }
        if (newest != null) {
            locationStore.gpsInfo.set(newest);
        }
    }
}
