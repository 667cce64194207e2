/*
 * Holds one int constant, zero, assigned in a static initializer.
 */
package app.locator;

public final class Defaults {
	public static final int ZERO;
	static {
		ZERO = 0;
	}
}
