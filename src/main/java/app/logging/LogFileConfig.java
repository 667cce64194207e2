package app.logging;

public final class LogFileConfig {
	public String logDir;
	public String fileName;
	public long maxFileBytes;
	public boolean enabled;

	/**
	 * New configs start out enabled; the other fields keep their Java defaults until they are set.
	 */
	public LogFileConfig() {
		this.enabled = true;
	}
}
