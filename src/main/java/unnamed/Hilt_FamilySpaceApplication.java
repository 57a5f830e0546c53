/*
 * Builds the app component on the first generatedComponent call, with this Application wrapped in
 * the module.
 */
package unnamed;

import android.app.Application;

/**
 * The app's superclass: it owns the object graph, created on first use.
 */
public abstract class Hilt_FamilySpaceApplication extends Application implements GeneratedComponentProvider {
    protected boolean injected;
    private final Object componentLock = new Object();
    private volatile Object component;

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the graph exists, and the second check inside the
        // lock keeps two racing threads from each building a graph.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FamilySpaceAppComponent(new yo(this));
                }
            }
        }
        return component;
    }
}
