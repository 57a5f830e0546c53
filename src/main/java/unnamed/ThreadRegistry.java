/*
 * Global weakly keyed map from threads to preset Boolean flags, read by ThreadFilterFlag.
 */
package unnamed;

import java.util.WeakHashMap;

public final class ThreadRegistry {
    public static final WeakHashMap threads = new WeakHashMap();
}
