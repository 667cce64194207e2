package app.lane;

/**
 * The lane the IMU locator believes the car is in, relative to where it started, and the lane
 * change in progress (-1 left, 0 none, 1 right) with the steps since it began.
 */
public class LaneStateMachine {
    /**
     * Java defaults make a new instance lane 0 with no change in progress.
     */
    public int lane;
    public int previousLane;
    public int changeState;
    public int changeCount;
}
