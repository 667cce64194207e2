/*
 * Keeps a sliding window of float or int samples in copy-on-write lists; the type argument picks
 * which list the constructor creates, leaving the other null so pushes to it are ignored.
 */
package app.window;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Fixed-size histories: each push appends the new value and drops the oldest one
public class LaneChangeData {
    public int size;
    public List<Float> floatHistory;
    public List<Integer> intHistory;

    public void pushFloat(float value) {
        if (floatHistory == null)
            return;

        // A list shorter than size is rebuilt as size zeros first, dropping what it held;
        // add-then-remove then keeps the length fixed: size 3, [0,0,5], push 7 gives [0,5,7].
        if (floatHistory.size() < size) {
            floatHistory = new CopyOnWriteArrayList<>(
                    Collections.nCopies(size, 0.0f));
        }

        floatHistory.add(value);
        floatHistory.remove(0);
    }

    public void pushInt(int value) {
        if (intHistory == null)
            return;

        if (intHistory.size() < size) {
            intHistory = new CopyOnWriteArrayList<>(
                    Collections.nCopies(size, 0));
        }

        intHistory.add(value);
        intHistory.remove(0);
    }

    public LaneChangeData(int size, int type) {
        this.size = size;
        if (type == 0) {
            resetFloatHistory();
        } else if (type == 1) {
            resetIntHistory();
        }
    }

    /**
     * Leaves size at 0, so pushInt never rebuilds this list and only shifts it; floatHistory stays
     * null.
     */
    public LaneChangeData(List<Integer> intHistory) {
        this.intHistory = intHistory;
    }

    public void resetFloatHistory() {
        floatHistory = new CopyOnWriteArrayList<>(
                Collections.nCopies(size, 0.0f));
    }

    public void resetIntHistory() {
        intHistory = new CopyOnWriteArrayList<>(
                Collections.nCopies(size, 0));
    }
}
