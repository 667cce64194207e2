/*
 * Holds one line's Y values. The min and max getters scan the whole list on each call, and both
 * throw NoSuchElementException for an empty list.
 */
package dataset;

import java.util.Collections;
import java.util.List;

/**
 * One line's Y values.
 */
public class LineDataSet {
    private final List<Float> values;

    public LineDataSet(List<Float> values) {
        this.values = values;
    }

    public float getYMin() {
        return Collections.min(values);
    }

    public float getYMax() {
        return Collections.max(values);
    }
}
