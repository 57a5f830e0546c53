package unnamed;

import java.util.WeakHashMap;

public final class ThreadTraces {
    /** Each thread's ThreadTraceState. Synchronize on the map for every access. */
    public static final WeakHashMap tracesByThread = new WeakHashMap();

    private ThreadTraces() {
    }
}
