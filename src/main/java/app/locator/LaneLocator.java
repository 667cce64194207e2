/*
 * Estimates lane changes from IMU data on a background thread. startLocating wires an orientation
 * callback, resets and registers the sensors, then loadDatabaseAndStart parses lane signatures
 * into the shared LaneTracker and launches runLoop. Each loop pass turns the tracker's offset into
 * a yaw sample, matches recent samples against the stored signatures, updates the LaneStateMachine
 * and pushes a report code into laneState.
 */
package app.locator;

import android.content.Context;
import android.content.res.AssetManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;

import app.callback.ListenerRegistry;
import app.lane.LaneStateMachine;
import app.sensor.OrientationSensor;

import com.google.gson.Gson;
import com.tencent.v2xlib.bean.GSpeed;
import com.tencent.v2xlib.constants.IMUConfig;
import com.tencent.v2xlib.listener.IMULaneLocationListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LaneLocator {

	public static LaneLocator instance;
	public LaneTracker laneTracker;
	public LaneStateMachine stateMachine;
	public Handler handler;
	public Thread worker;
	/**
	 * The worker loop continues only while this stays false; startLocating resets it to false
	 * before each start.
	 */
	public volatile boolean running;
	public int counter;
	public OrientationSensor orientationSensor;
	public WeakReference<Context> contextRef;
	public OrientationAdapter laneListener;
	public static Object lock = new Object();

	public LaneLocator(Context context, LaneTracker laneTracker) {
		running = false;
		counter = 0;
		initialize(context, laneTracker);
	}

	/**
	 * Returns false and leaves the helpers null when the context is already gone. Later calls
	 * would then fail on orientationSensor.
	 */
	public final boolean initialize(Context context, LaneTracker laneTracker) {
		contextRef = new WeakReference<Context>(context);
		this.laneTracker = laneTracker;
		if (contextRef.get() == null) {
			return false;
		}
		stateMachine = new LaneStateMachine();
		orientationSensor = new OrientationSensor(contextRef.get());
		handler = new Handler();
		return true;
	}

	private void runLoop() {
		// A second start replaces worker, so the older thread sees a different id on its next
		// check and exits.
		while (running == false && Thread.currentThread().getId() == worker.getId()) {
			laneTracker.shortWindow.pushFloat(laneTracker.offset);
			float ideal;
			// counter++ compares the old value, so passes with counter 0 to 5 skip, and the
			// seventh pass is the first to push into longWindow.
			if(counter ++ > 5) {
				// 720 * sin(offset change across the short window)
				double last = laneTracker.shortWindow.floatHistory.get(0);
				ideal = (float) Math.sin(laneTracker.shortWindow.floatHistory.get(laneTracker.shortWindow.size - 1) - last) * IMUConfig.YAWRATE_AMPLIFICATION_FACTOR;
				laneTracker.longWindow.pushFloat(ideal);
			}

			// Stays lane keeping when there are no candidate lanes or when no signature yields a
			// finite cost.
			int opt = IMUConfig.DRIVING_STATE_LANE_KEEPING;
			float min = Float.POSITIVE_INFINITY;

			double gSpeed = GSpeed.getgSpeed();

			//遍历lanes
			for (Map.Entry<Integer, List<List<Float>[]>> lane : laneTracker.candidateLanes.entrySet()) {
				// The extremes depend only on longWindow, so every lane gets the same turn
				// verdict, and the first lane decides whether matching happens at all.
				float actualMax = Collections.max(laneTracker.longWindow.floatHistory);
				float actualMin = Collections.min(laneTracker.longWindow.floatHistory);

				int actual;
				if (actualMin < IMUConfig.TURN_LEFT_THRESHOLD) {
					actual = IMUConfig.DRIVING_STATE_TURNING_LEFT;
				} else if (actualMax > IMUConfig.TURN_RIGHT_THRESHOLD) {
					actual = IMUConfig.DRIVING_STATE_TURNING_RIGHT;
				} else {
					actual = IMUConfig.DRIVING_STATE_NO_TURNING;
				}
				// fast case
				if (actual != IMUConfig.DRIVING_STATE_NO_TURNING) {
					// A detected turn overrides signature matching: opt takes the turning state
					// and the lane loop ends.
					opt = actual;
					break;
				}
				for (List<Float>[] sample : lane.getValue()) {
					List<Float> series1 = laneTracker.longWindow.floatHistory;
					List<Float> series2 = sample[0];
					int m = series1.size();
					int n = series2.size();
					float cost_dist = Float.NaN;
					// An empty series leaves the cost NaN, and NaN < min is false, so that
					// signature is never chosen.
					if (m != 0 && n != 0) {
						//dynamic programming
						float teta = 1;
						if(gSpeed > 60.0){
							teta = (float) (teta * 0.6);
						}
						float[][] distance_mat = new float[m][n];
						float[][] accumulate_distance_mat = new float[m][n];

						for(int i=0;i<m;i++){
							for(int j=0;j<n;j++){
								float delta = series1.get(i) - teta*series2.get(j);
								distance_mat[i][j] = delta*delta;
							}
						}
						// Dynamic time warping: each cell adds its squared difference to the
						// cheapest of its up, diagonal and left neighbours. With teta 1, series1
						// [0,1] and series2 [0,1,1], the accumulated rows are [0,1,2] and [1,0,0],
						// so the cost is 0.
						accumulate_distance_mat[0][0] = distance_mat[0][0];
						for(int i=1; i<m; i++){
							accumulate_distance_mat[i][0] = accumulate_distance_mat[i-1][0] + distance_mat[i][0];
						}
						for(int j=1;j<n;j++){
							accumulate_distance_mat[0][j] =accumulate_distance_mat[0][j-1] + distance_mat[0][j];
						}
						for (int i =1;i<m;i++){
							for(int j=1;j<n;j++){
								float min2= Math.min(accumulate_distance_mat[i-1][j], accumulate_distance_mat[i-1][j-1]);
								min2 = Math.min(min2,accumulate_distance_mat[i][j-1]);
								accumulate_distance_mat[i][j] = distance_mat[i][j] + min2;
							}
						}
						cost_dist = accumulate_distance_mat[m-1][n-1];
					}
					// The strict comparison keeps the first signature reached on ties, and HashMap
					// iteration order decides which one that is.
					if (cost_dist < min) {
						min = cost_dist;
						opt = lane.getKey();
					}
				}
			}
			LaneStateMachine m = stateMachine;

			// A change arriving while changeCount is nonzero and below CONFIRMATION_FACTOR first
			// restores lane from previousLane, which undoes the zeroing done by the keep branch,
			// before adding opt - 1.
			if(opt == IMUConfig.DRIVING_STATE_LANE_CHANGING_LEFT) {
				if (m.changeCount != 0 && m.changeCount < IMUConfig.CONFIRMATION_FACTOR) {
					m.lane = m.previousLane;
					m.changeState = IMUConfig.LANE_CHANGE_STATE_KEEP;
				}
				m.lane += opt - 1;
				m.changeCount = 0;
				m.changeState = IMUConfig.LANE_CHANGE_STATE_KEEP;
			} else if (opt == IMUConfig.DRIVING_STATE_LANE_KEEPING) {
				// Each keep pass saves lane into previousLane and zeroes it. A magnitude at or
				// above CONFIRMATION_FACTOR reports a right change when positive and a left change
				// when negative.
				if (Math.abs(m.lane) < IMUConfig.CONFIRMATION_FACTOR) {
					m.changeCount += 1;
					m.previousLane = m.lane;
					m.lane = 0;
					m.changeState = IMUConfig.LANE_CHANGE_STATE_KEEP;
				} else {
					m.changeCount += 1;
					int s = m.lane;
					m.previousLane = s;
					m.lane = 0;
					m.changeState = (s > 0) ? IMUConfig.LANE_CHANGE_STATE_RIGHT : IMUConfig.LANE_CHANGE_STATE_LEFT;
				}
			} else if (opt == IMUConfig.DRIVING_STATE_LANE_CHANGING_RIGHT) {
				if (m.changeCount != 0 && m.changeCount < IMUConfig.CONFIRMATION_FACTOR) {
					m.lane = m.previousLane;
					m.changeState = IMUConfig.LANE_CHANGE_STATE_KEEP;
				}
				m.lane += opt - 1;
				m.changeCount = 0;
				m.changeState = IMUConfig.LANE_CHANGE_STATE_KEEP;
			}

			// map (lane id, change state) to the reported lane state
			float laneId = opt;
			float state = m.changeState;
			// laneId is the chosen opt, not m.lane. For example, opt 1 with state -1 pushes 2, and
			// opt 3 or 4 push 5 or 6 whatever the state. Pairs not listed push nothing.
			if (laneId == 1.0F && state == 0.0F) {
				laneTracker.laneState.pushInt(0);
			} else if (laneId == 0.0F && state == 0.0F) {
				laneTracker.laneState.pushInt(1);
			} else if (laneId == 1.0F && state == -1.0F) {
				laneTracker.laneState.pushInt(2);
			} else if (laneId == 2.0F && state == 0.0F) {
				laneTracker.laneState.pushInt(3);
			} else if (laneId == 1.0F && state == 1.0F) {
				laneTracker.laneState.pushInt(4);
			} else if (laneId == 3.0F) {
				laneTracker.laneState.pushInt(5);
			} else if (laneId == 4.0F) {
				laneTracker.laneState.pushInt(6);
			}

			try {
				// An interrupt is only printed, so interrupting the worker does not end the loop.
				Thread.sleep(IMUConfig.DOWN_SAMPLING_INTERNAL_SHORT);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public final boolean loadDatabaseAndStart() {
		if (contextRef == null) {
			return false;
		}

		{
			// Resetting the counter makes the new thread go through the six warm-up passes again.
			counter = 0;
			// load database.json (where lane signature are stored)
			StringBuilder result = new StringBuilder();
			AssetManager assets = contextRef.get().getAssets();
			try (BufferedReader br = new BufferedReader(new InputStreamReader((assets.open("database.json")), "utf-8"))) {
				String line;
				while ((line = br.readLine()) != null) {
					result.append(line.trim());
				}
			} catch (IOException e) {
				// A read error is only printed, and parsing then runs on whatever text was
				// collected.
				e.printStackTrace();
			}

			String jsonStr = result.toString();

			Gson gson = new Gson();
			// Replaces the whole map: its keys become opt values in runLoop, and element 0 of each
			// signature array is the series that gets matched.
			laneTracker.candidateLanes = gson.fromJson(jsonStr, new LaneMapTypeToken(laneTracker).getType());
		}

		// start separate thread
		worker = new Thread(() -> runLoop());
		worker.start();
		return true;
	}

	public boolean startLocating(IMULaneLocationListener listener) {
		Context context = contextRef.get();
		if (context == null) {
			return false;
		}
		laneListener = new OrientationAdapter(listener);
		ListenerRegistry registry = orientationSensor.listenerRegistry;
		if (!registry.listeners.contains(laneListener)) {
			registry.listeners.add(laneListener);
		}
		// reset sensor state and register accelerometer, magnetic field and gyroscope
		int samplingPeriod = 1;
		// Timing and fusion state are zeroed before registering, so the new readings start with no
		// stored rotation.
		orientationSensor.startTime = 0L;
		orientationSensor.sampleCount = 0;
		orientationSensor.fusion.timestamp = 0L;
		orientationSensor.fusion.rotation = null;
		SensorManager sensorManager = orientationSensor.sensorManager;
		sensorManager.registerListener(orientationSensor.sensorHandler, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), samplingPeriod);
		sensorManager.registerListener(orientationSensor.sensorHandler, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), samplingPeriod);
		sensorManager.registerListener(orientationSensor.sensorHandler, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), samplingPeriod);
		running = false;
		return loadDatabaseAndStart();
	}


}
