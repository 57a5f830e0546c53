package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The observers that one result key has added to a lifecycle.
 */
public class LifecycleObservers {
    public final LifecycleTracker lifecycle;
    public final List observers = new ArrayList();

    public LifecycleObservers(LifecycleTracker lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void clearObservers() {
        for (Object observer : observers) {
            lifecycle.removeObserver((LifecycleResultObserver) observer);
        }
        observers.clear();
    }
}
