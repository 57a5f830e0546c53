/*
 * Supplies the first per-thread value of a Boolean thread-local flag.
 */
package unnamed;

import java.util.Objects;

import java.util.WeakHashMap;

final class ThreadFilterFlag extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        Thread thread = Thread.currentThread();
        WeakHashMap presetFlags = ThreadRegistry.threads;
        Boolean preset;
        // Removing the preset makes it single use; a stored false falls through to the name check,
        // and a null name can only match the equality tests.
        synchronized (presetFlags) {
            preset = (Boolean) presetFlags.remove(thread);
        }
        // A stored true wins; otherwise the thread name decides
        if (preset != null && preset) {
            return Boolean.TRUE;
        }
        boolean filtered = "Filter".equals(thread.getName()) || Objects.equals(thread.getName(), "Instr: com.google.android.apps.common.testing.testrunner.Google3InstrumentationTestRunner") || (thread.getName() != null && thread.getName().startsWith("SimpleServer ConnectionThread "));
        return filtered;
    }
}
