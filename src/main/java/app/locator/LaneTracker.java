package app.locator;

import app.window.LaneChangeData;

import com.tencent.v2xlib.constants.IMUConfig;

import java.util.HashMap;
import java.util.List;

public class LaneTracker {

	/**
	 * Each key is a lane id. Each value holds reference samples, and index 0 of a sample is the
	 * series that gets compared.
	 */
	public HashMap<Integer, List<List<Float>[]>> candidateLanes;
	public LaneChangeData shortWindow;
	public LaneChangeData longWindow;
	public LaneChangeData laneState;
	public float offset;

	public LaneTracker() {
		candidateLanes = new HashMap<Integer, List<List<Float>[]>>();
		// The short window holds 5 offsets; the long window holds 40 derived values.
		shortWindow = new LaneChangeData(IMUConfig.YAW_BUFFER_LENGTH, 0);
		longWindow = new LaneChangeData(IMUConfig.TIMESTEPS, 0);
		laneState = new LaneChangeData(IMUConfig.REPORT_BUFFER_LENGTH, 1);
	}
}
