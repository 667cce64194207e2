/*
 * Fuses accelerometer, magnetometer and gyroscope readings into orientation angles for registered
 * listeners. SensorHandler caches the latest accel and magnetic vectors; gyroscope events seed the
 * rotation from them once both exist, then call calculateFusedOrientation, which integrates the
 * gyro rate, blends with the accel/mag quaternion and converts to three angles. The handler
 * appends the average sample rate and notifies each listener. This class never registers the
 * handler with sensorManager itself.
 */
package app.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import java.util.Arrays;

import org.apache.commons.math3.complex.Quaternion;

import app.callback.ListenerRegistry;
import app.fusion.FusionState;
import app.fusion.GyroFusionState;
import app.math.RotationMath;

public class OrientationSensor {
    public final SensorManager sensorManager;
    public final SensorHandler sensorHandler;
    public final ListenerRegistry listenerRegistry;
    /**
     * Replaced wholesale by resetFusion; a fresh state has no rotation, so fusion restarts from
     * the next accel/mag pair.
     */
    public GyroFusionState fusion;
    /**
     * Set on the first fused sample and never reset, so the reported rate averages over the whole
     * run.
     */
    public long startTime = 0;
    public int sampleCount = 0;
    public float[] accelValues = new float[3];
    public float[] magnetValues = new float[3];
    public float[] gyroValues = new float[3];

    // fused orientation angles followed by the average sample rate
    public float[] orientationValues = new float[4];

    public int unusedCounter = 0;

	public OrientationSensor(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.sensorHandler = new SensorHandler();
        listenerRegistry = new ListenerRegistry();
        resetFusion();
	}

    public final void resetFusion() {
        // The time constant is in seconds, since dT is; larger values weight the gyroscope path
        // more in each blend.
        fusion = new GyroFusionState(0.18f);
    }

    public class SensorHandler implements SensorEventListener {
        public boolean hasAccel = false;
        public boolean hasMagnet = false;

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Only the first three components are copied; the flags record that each vector
                // has been filled at least once.
                System.arraycopy(event.values, 0, accelValues, 0, accelValues.length);
                hasAccel = true;
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(event.values, 0, magnetValues, 0, magnetValues.length);
                hasMagnet = true;
            } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                System.arraycopy(event.values, 0, gyroValues, 0, gyroValues.length);
                if (fusion.rotation == null) {
                    // base orientation comes from accelerometer and magnetometer once both have reported
                    if (hasAccel && hasMagnet) {
                        fusion.rotation = RotationMath.quaternionFromVectors(accelValues, magnetValues);
                    }
                } else {
                    // Passes the handler's own arrays; gyroValues is normalised in place by the
                    // call, and orientationValues receives the angles in slots 0 to 2.
                    calculateFusedOrientation(fusion, gyroValues, event.timestamp, accelValues, magnetValues, orientationValues);

                    if (startTime == 0) {
                        startTime = System.nanoTime();
                    }
                    float estimatedTime = System.nanoTime() - startTime;
                    // Samples counted before this one over elapsed seconds: 100 prior samples over
                    // 2e9 ns gives 50 per second; the first call reports 0 because sampleCount is
                    // still 0.
                    float averageRate = estimatedTime > 0 ? sampleCount / (estimatedTime / (1000.0f * 1000.0f * 1000.0f)) : 0;
                    sampleCount++;
                    orientationValues[3] = averageRate;
                    // Every listener receives the same array instance, which is overwritten on the
                    // next gyro event.
                    for (int i = 0; i < listenerRegistry.listeners.size(); i++) {
                        listenerRegistry.listeners.get(i).onOrientationChanged(orientationValues);
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    /**
     * Without a prior timestamp only the timestamp is stored and the previous angles are copied
     * out; later calls advance the rotation by dT seconds.
     */
    protected void calculateFusedOrientation(
            FusionState state, float[] gyroValues, long timestamp, float[] acceleration, float[] magneticField, float[] orientationValues) {
        float dT, coeff, oneMinusCoeff;

        if (state.rotation == null) {
            throw new IllegalStateException("You must call setBaseOrientation() before calling calculateFusedOrientation()!");
        }

        if (state.timestamp != 0) {
            dT = (timestamp - state.timestamp) * 1e-9f;
            // Complementary weight: with time constant 0.18 and dT 0.02 s, coeff = 0.18 / 0.20 =
            // 0.9, so the gyro quaternion contributes 90% and accel/mag 10%.
            coeff = state.timeConstant / (state.timeConstant + dT);
            oneMinusCoeff = 1.0f - coeff;

            Quaternion accelMagOrientation = RotationMath.quaternionFromVectors(acceleration, magneticField);
            // When no accel/mag quaternion is produced, rotation and angles stay unchanged for
            // this sample, but the timestamp still advances.
            if (accelMagOrientation != null) {
                float omegaMagnitude, thetaOverTwo, sinThetaOverTwo, cosThetaOverTwo;
                Quaternion deltaQRotation;
                Quaternion gyroOrientation = state.rotation;
                omegaMagnitude = (float) Math.sqrt(Math.pow(gyroValues[0], 2) + Math.pow(gyroValues[1], 2) + Math.pow(gyroValues[2], 2));
                // Normalising yields the rotation axis; below the threshold the axis is left as
                // is, and the near-zero angle makes the delta almost identity.
                if (omegaMagnitude > 1e-9f) {
                    gyroValues[0] /= omegaMagnitude;
                    gyroValues[1] /= omegaMagnitude;
                    gyroValues[2] /= omegaMagnitude;
                }
                // Half the rotation angle, rate times dT over two: 1 rad/s over 0.02 s gives 0.01.
                thetaOverTwo = omegaMagnitude * dT / 2.0f;
                sinThetaOverTwo = (float) Math.sin(thetaOverTwo);
                cosThetaOverTwo = (float) Math.cos(thetaOverTwo);

                double[] components = {
                        gyroValues[0] * sinThetaOverTwo, gyroValues[1] * sinThetaOverTwo, gyroValues[2] * sinThetaOverTwo, cosThetaOverTwo};
                // Axis-angle quaternion with scalar cos(theta/2) and vector axis*sin(theta/2);
                // multiplying on the right applies it in the body frame.
                deltaQRotation = new Quaternion(components[3], Arrays.copyOfRange(components, 0, 3));
                gyroOrientation = gyroOrientation.multiply(deltaQRotation);

                // interpolate between gyroscope and accel/mag orientation according to the coefficient
                accelMagOrientation = gyroOrientation.multiply(coeff).add(accelMagOrientation.multiply(oneMinusCoeff));
                // The blended rotation is kept, so the next interval integrates from it and the
                // accel/mag share corrects the gyroscope drift.
                state.rotation = accelMagOrientation;

                float x, y, z;
                double sqx = accelMagOrientation.getQ1() * accelMagOrientation.getQ1();
                double sqy = accelMagOrientation.getQ2() * accelMagOrientation.getQ2();
                double sqz = accelMagOrientation.getQ3() * accelMagOrientation.getQ3();
                // test is half the sine of the middle angle; beyond ±0.499 (about ±86 degrees) the
                // other two angles become coupled, so a closed form fixes z at 0.
                double test = accelMagOrientation.getQ2() * accelMagOrientation.getQ3() + accelMagOrientation.getQ1() * accelMagOrientation.getQ0();
                if (test > 0.499) { // singularity at north pole
                    x = (float) (2.0 * Math.atan2(accelMagOrientation.getQ2(), accelMagOrientation.getQ0()));
                    y = (float) -(Math.PI / 2.0);
                    z = 0;
                    Log.e("a", "singularity at north pole");
                } else if (test < -0.499) { // singularity at south pole
                    x = (float) (-2 * Math.atan2(accelMagOrientation.getQ2(), accelMagOrientation.getQ0()));
                    y = (float) (Math.PI / 2.0);
                    z = 0;
                    Log.e("a", "singularity at south pole");
                } else {
                    x = (float) -Math.atan2(2 * accelMagOrientation.getQ3() * accelMagOrientation.getQ0() - 2 * accelMagOrientation.getQ2() * accelMagOrientation.getQ1(), 1 - 2 * sqz - 2 * sqx);
                    y = (float) -Math.asin(2 * test);
                    z = (float) -Math.atan2(2 * accelMagOrientation.getQ2() * accelMagOrientation.getQ0() - 2 * accelMagOrientation.getQ3() * accelMagOrientation.getQ1(), 1 - 2 * sqy - 2 * sqx);
                }

                state.gyroAngles = new float[]{x, y, z};
            }
        }
        state.timestamp = timestamp;

        // Runs on every call, so the output repeats the last angles (initially zeros) when none
        // were computed.
        System.arraycopy(state.gyroAngles, 0, orientationValues, 0, state.gyroAngles.length);
    }
}
