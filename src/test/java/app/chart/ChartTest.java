/*
 * Checks the axis minimum calculation against charts built from fixed numbers, and checks the
 * thousands-grouping formatters. The chart helper returns a provider whose Y axis bounds and data
 * range are exactly the four values passed in, so each case states the whole input on one line.
 */
package app.chart;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

import data.LineDataRange;
import dataset.LineDataSet;
import provider.ChartDataProvider;

public class ChartTest {

    private static ChartDataProvider chart(float axisMin, float axisMax, float dataMin, float dataMax) {
        return new ChartDataProvider() {
            @Override
            public float getYChartMax() {
                return axisMax;
            }

            @Override
            public float getYChartMin() {
                return axisMin;
            }

            @Override
            public LineDataRange getLineData() {
                return new LineDataRange(dataMin, dataMax);
            }
        };
    }

    @Test
    public void axisMinimumFollowsTheSignOfTheData() {
        AxisMinimumCalculator calculator = new AxisMinimumCalculator();
        // positive data starts from the axis minimum, or from 0 when the chart reaches below 0
        assertEquals(5f, calculator.calculateMinimum(new LineDataSet(Arrays.asList(10f, 20f)), chart(5, 30, 10, 20)), 0);
        // Same data as the case above, but the chart reaches -5, and the expected minimum drops
        // from the axis minimum 5 to 0. A delta of 0 demands an exact float match.
        assertEquals(0f, calculator.calculateMinimum(new LineDataSet(Arrays.asList(10f, 20f)), chart(-5, 30, -5, 20)), 0);
        // negative data fills up to the axis maximum, 0 when the chart has positive values
        assertEquals(0f, calculator.calculateMinimum(new LineDataSet(Arrays.asList(-10f, -2f)), chart(-12, 8, -10, 8)), 0);
        // data on both sides of 0
        assertEquals(0f, calculator.calculateMinimum(new LineDataSet(Arrays.asList(-10f, 20f)), chart(-12, 25, -10, 20)), 0);
    }

    @Test
    public void formattersGroupThousandsWithTheGivenDecimals() {
        // Two decimals are padded with a zero, so 1234567.5 becomes "1,234,567.50".
        assertEquals("1,234,567.50", new GroupingValueFormatter(2).format(1234567.5f));
        DecimalValueFormatter formatter = new DecimalValueFormatter(2);
        // The decimal places set after construction replace the constructor's 2. With 0 places,
        // 1234.6 rounds up to "1,235" rather than being cut to "1,234".
        formatter.setDecimalPlaces(0);
        assertEquals("1,235", formatter.format(1234.6f));
    }
}
