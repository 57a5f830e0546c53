package unnamed;

import java.util.Map;

public final class LifecycleManager {
    /** When set, initialization must run on the main thread. */
    public final boolean enabled;
    /** Each ManagedComponent's ComponentHandle; onCreate clears it after its one pass. */
    public Map components;

    public LifecycleManager(boolean enabled, Map components) {
        this.enabled = enabled;
        this.components = components;
    }
}
