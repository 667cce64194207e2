package provider;

import chart.LineChartDataProvider;
import chart.YAxisBounds;

/**
 * A line chart as the axis calculation sees it: its Y axis and its data.
 */
public interface ChartDataProvider extends YAxisBounds, LineChartDataProvider {
}
