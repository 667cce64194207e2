package app.chart;

public abstract class ValueFormatter {

    /**
     * 格式化值，以字符串形式返回。
     * @param value 需要格式化的值
     * @return  格式化后的字符串
     */
    public abstract String format(float value);
}
