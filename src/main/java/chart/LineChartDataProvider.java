package chart;

import data.LineDataRange;

/**
 * A line chart's data, by its range.
 */
public interface LineChartDataProvider {
    LineDataRange getLineData();
}
