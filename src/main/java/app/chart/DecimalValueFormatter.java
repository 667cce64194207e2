/*
 * Formats floats with comma grouping every three digits and a decimal count that can be changed
 * after construction by rebuilding the DecimalFormat.
 */
package app.chart;

import java.text.DecimalFormat;

/**
 * 功能描述：三位分节格式化，小数位数可重新设置
 *
 */
public class DecimalValueFormatter extends ValueFormatter {
    public DecimalFormat decimalFormat;

    public DecimalValueFormatter(int decimalPlaces) {
        setDecimalPlaces(decimalPlaces);
    }

    @Override
    public String format(float value) {
        return decimalFormat.format(value);
    }

    /**
     * Adds a dot plus one zero per decimal place. For example, 2 gives "###,###,###,##0.00", so
     * 1234.5 prints "1,234.50". A count of 0 or below adds no dot.
     */
    public void setDecimalPlaces(int decimalPlaces) {
        final StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < decimalPlaces; i++) {
            if (i == 0)
                stringBuffer.append(".");
            stringBuffer.append("0");
        }
        decimalFormat = new DecimalFormat("###,###,###,##0" + stringBuffer.toString());
    }
}
