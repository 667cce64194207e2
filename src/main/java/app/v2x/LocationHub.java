package app.v2x;

import com.tencent.v2xlib.bean.GPSInfo;
import com.tencent.v2xlib.listener.IMULaneLocationListener;
import com.tencent.v2xlib.services.V2xServices;

import java.util.concurrent.ArrayBlockingQueue;

import app.locator.LaneLocator;
import app.locator.LaneTracker;
import app.locator.LocationHelper;

/**
 * Where the car's sensors come in: GPS fixes are queued for the V2X processor, and the IMU's
 * heading feeds the lane tracker.
 */
public class LocationHub implements IMULaneLocationListener {

    public LocationHelper locationHelper;
    public LaneLocator laneLocator;

    private final LaneTracker laneTracker;
    private final ArrayBlockingQueue<Object> queue;

    public LocationHub(LaneTracker laneTracker, ArrayBlockingQueue queue) {
        this.laneTracker = laneTracker;
        this.queue = queue;
    }

    /**
     * Starts the IMU lane locating.
     */
    public void start(V2xServices service) {
        // Each start builds a new locator over the same tracker.
        laneLocator = new LaneLocator(service, laneTracker);
        laneLocator.startLocating(this);
    }

    /**
     * A full queue drops the oldest fix.
     */
    public void offer(GPSInfo info) {
        // Loops because another producer may fill the freed slot before the retry.
        while (!queue.offer(info)) {
            queue.poll();
        }
    }

    /**
     * The first value is the heading (yaw, radians), whose changes tell a lane change.
     */
    @Override
    public void UpdateOrientation(float[] values) {
        // Only the heading is kept. values must hold at least one element.
        laneTracker.offset = values[0];
    }
}
