/*
 * Holds the listeners that receive each fused orientation array; callers add to the public list
 * directly.
 */
package app.callback;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {
    public interface OrientationListener {
        void onOrientationChanged(float[] values);

    }
    public final List<OrientationListener> listeners = new ArrayList<>();

    public ListenerRegistry() {
    }
}
