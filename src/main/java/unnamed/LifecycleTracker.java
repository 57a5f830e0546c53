package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an activity's current lifecycle state and tells its observers of every change.
 */
public class LifecycleTracker {
    public LifecycleState state = LifecycleState.INITIALIZED;
    private final List observers = new ArrayList();

    /** Adds the observer and tells it the current state. */
    public void addObserver(LifecycleResultObserver observer) {
        observers.add(observer);
        observer.onStateChanged(state);
    }

    public void removeObserver(LifecycleResultObserver observer) {
        observers.remove(observer);
    }

    public void setState(LifecycleState newState) {
        state = newState;
        for (Object observer : new ArrayList(observers)) {
            ((LifecycleResultObserver) observer).onStateChanged(newState);
        }
    }
}
