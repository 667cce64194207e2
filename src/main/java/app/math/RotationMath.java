package app.math;

import android.hardware.SensorManager;

import org.apache.commons.math3.complex.Quaternion;

public class RotationMath {

    /**
     * The device's orientation as a unit quaternion from gravity and the magnetic field, or null
     * while the two give no rotation (free fall, or the field along gravity).
     */
    public static Quaternion quaternionFromVectors(float[] gravity, float[] geomagnetic) {
        float[] m = new float[9];
        if (!SensorManager.getRotationMatrix(m, null, gravity, geomagnetic)) {
            return null;
        }
        // Row-major matrix, so m[0], m[4], m[8] are the diagonal; max(0, …) keeps rounding from
        // taking the root of a negative number. For the identity matrix w = 1 and x = y = z = 0.
        double w = Math.sqrt(Math.max(0, 1 + m[0] + m[4] + m[8])) / 2;
        // The signs of x, y and z come from off-diagonal differences, so they match w, which is
        // never negative.
        double x = Math.copySign(Math.sqrt(Math.max(0, 1 + m[0] - m[4] - m[8])) / 2, m[7] - m[5]);
        double y = Math.copySign(Math.sqrt(Math.max(0, 1 - m[0] + m[4] - m[8])) / 2, m[2] - m[6]);
        double z = Math.copySign(Math.sqrt(Math.max(0, 1 - m[0] - m[4] + m[8])) / 2, m[3] - m[1]);
        return new Quaternion(w, x, y, z);
    }
}
