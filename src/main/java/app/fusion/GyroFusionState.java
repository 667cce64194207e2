/*
 * Concrete fusion state adding nothing beyond FusionState's fields and constructor.
 */
package app.fusion;

public class GyroFusionState extends FusionState {
    public GyroFusionState(float timeConstant) {
        super(timeConstant);
    }
}
