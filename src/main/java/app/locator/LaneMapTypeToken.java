package app.locator;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

/**
 * A subclass exists so that Gson can read the full generic map type at runtime. The tracker
 * argument is unused.
 */
public class LaneMapTypeToken extends TypeToken<HashMap<Integer, List<List<Float>[]>>> {
	public LaneMapTypeToken(LaneTracker tracker) {
	}
}
