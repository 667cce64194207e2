package app.logging;

public final class SessionInfo {
	public String name;
	public String url;
	public long timestamp;
	public boolean active;

	/**
	 * New sessions start out active; the other fields keep their Java defaults until they are set.
	 */
	public SessionInfo() {
		this.active = true;
	}
}
