package unnamed;

import java.util.Objects;

import java.util.WeakHashMap;

/**
 * Computed at most once per thread, on that thread's first get of ThreadFlagHolder.flag.
 */
final class ThreadFilterFlag extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    protected final Object initialValue() {
        boolean b;
        Thread thread = Thread.currentThread();
        WeakHashMap weakHashMap = ThreadRegistry.threads;
        Boolean bool;
        synchronized (weakHashMap) {
            // Removing the entry consumes it. A stored false falls through to the name check.
            bool = (Boolean) weakHashMap.remove(thread);
        }
        // A stored true wins; otherwise the thread name decides
        if (bool != null && bool.booleanValue()) {
            return Boolean.TRUE;
        }
        ThreadLocal threadLocal = ThreadFlagHolder.flag;
        // Exact match on two names, or a prefix match on a third. A null name yields false.
        b = "Filter".equals(thread.getName()) || Objects.equals(thread.getName(), "Instr: com.google.android.apps.common.testing.testrunner.Google3InstrumentationTestRunner") || (thread.getName() != null && thread.getName().startsWith("SimpleServer ConnectionThread "));
        return Boolean.valueOf(b);
    }

    public ThreadFilterFlag() {
    }
}
