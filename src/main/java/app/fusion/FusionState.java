/*
 * Per-filter fusion state: blend time constant, current rotation quaternion, last sample timestamp
 * (0 until the first update) and latest output angles.
 */
package app.fusion;

import org.apache.commons.math3.complex.Quaternion;

import app.orientation.OrientationBase;

public abstract class FusionState extends OrientationBase {
    public float timeConstant;
    public Quaternion rotation;
    public long timestamp = 0;
    public float[] gyroAngles = new float[3];

    public FusionState(float timeConstant) {
        this.timeConstant = timeConstant;
    }
}
