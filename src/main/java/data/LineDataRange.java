package data;

/**
 * The smallest and largest Y of all the lines of a chart.
 */
public class LineDataRange {
    /**
     * Public and mutable; nothing here enforces yMin <= yMax.
     */
    public float yMin;
    public float yMax;

    public LineDataRange(float yMin, float yMax) {
        this.yMin = yMin;
        this.yMax = yMax;
    }
}
