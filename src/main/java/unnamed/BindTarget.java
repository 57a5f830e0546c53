package unnamed;

import android.content.ComponentName;

/**
 * The service component that a bind asks for.
 */
public final class BindTarget {
    public final ComponentName componentName;

    public BindTarget(ComponentName componentName) {
        this.componentName = componentName;
    }
}
