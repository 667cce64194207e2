package chart;

/**
 * The Y axis's current ends.
 */
public interface YAxisBounds {
    float getYChartMax();

    float getYChartMin();
}
