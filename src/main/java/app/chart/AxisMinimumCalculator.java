/*
 * Picks a Y-axis minimum for one line data set using the chart's Y bounds and the range of all
 * line data; the provider must implement both YAxisBounds and LineChartDataProvider, since it is
 * cast to each.
 */
package app.chart;

import chart.LineChartDataProvider;
import chart.YAxisBounds;
import data.LineDataRange;
import dataset.LineDataSet;
import provider.ChartDataProvider;

public class AxisMinimumCalculator {

    /**
     * 折线图Y轴最小值计算
     * @param dataSet 折线图展示数据
     * @param provider 可用于计算Y轴最值的数据
     * @return min
     */
    public float calculateMinimum(LineDataSet dataSet, ChartDataProvider provider) {
        float min = 0;

        YAxisBounds bounds = (YAxisBounds) provider;
        float max = bounds.getYChartMax();
        float chartMin = bounds.getYChartMin();

        LineChartDataProvider lineChartDataProvider = (LineChartDataProvider) provider;
        LineDataRange lineData = lineChartDataProvider.getLineData();

        //数据同时跨越正负时取0
        if (!(dataSet.getYMax() > 0 && dataSet.getYMin() < 0)) {
            if (lineData.yMax > 0) {
                max = 0;
            }

            if (lineData.yMin < 0) {
                chartMin = 0;
            }

            if (dataSet.getYMin() >= 0) {
                min = chartMin;
            } else {
                min = max;
            }
        }

        return min;
    }
}
