package app.orientation;

/**
 * Base of the sensor fusion states.
 */
public abstract class OrientationBase {
}
