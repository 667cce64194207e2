/*
 * Base for log handlers: holds a count threshold, an enabled flag and an atomic stop flag, while
 * subclasses handle events.
 */
package app.logging;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseLogHandler {

	public AtomicBoolean stopped = new AtomicBoolean(false);
	public int threshold;
	public boolean enabled;


	public BaseLogHandler(int threshold, boolean enabled) {
		super();
		this.threshold = threshold;
		this.enabled = enabled;
	}

	public void stop() {
		stopped.set(true);
	}

	public abstract void onEvent(String event, LogBean bean);

	/**
	 * The test is inclusive, so with threshold 10 a count of 10 already returns true.
	 */
	public final boolean reachedThreshold(int count) {
		return count >= threshold;
	}

}
