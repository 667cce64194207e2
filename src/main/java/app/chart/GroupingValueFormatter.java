/*
 * Formats floats with comma grouping every three digits and a decimal count fixed when the object
 * is built.
 */
package app.chart;

import java.text.DecimalFormat;

/**
 * 功能描述：三位分节格式化，小数位数由构造参数指定
 *
 */
public class GroupingValueFormatter extends ValueFormatter {
    public DecimalFormat decimalFormat;
    /**
     * Only records the count. format reads decimalFormat alone, so changing this field later
     * leaves the output unchanged.
     */
    public int decimalPlaces;

    /**
     * For example, 3 builds "###,###,###,##0.000", so 5 prints "5.000".
     */
    public GroupingValueFormatter(int decimalPlaces) {
        final StringBuffer stringBuffer = new StringBuffer();
        this.decimalPlaces = decimalPlaces;
        for (int i = 0; i < decimalPlaces; i++) {
            if (i == 0)
                stringBuffer.append(".");
            stringBuffer.append("0");
        }
        decimalFormat = new DecimalFormat("###,###,###,##0" + stringBuffer.toString());
    }

    @Override
    public String format(float value) {
        return decimalFormat.format(value);
    }
}
