/*
 * Records every non-null thread its delegate creates in a set guarded by the set's own monitor;
 * the runnable is first wrapped in a ThreadHook tied to this factory.
 */
package unnamed;

import java.util.HashSet;
import java.util.concurrent.ThreadFactory;

public final class TrackingThreadFactory implements ThreadFactory {
    private final ThreadFactory delegate;
    public final HashSet threads;

    public TrackingThreadFactory(ThreadFactory delegate) {
        this.delegate = delegate;
        this.threads = new HashSet();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        ThreadHook hook = new ThreadHook(this, runnable, 1, null);
        Thread newThread = delegate.newThread(hook);
        if (newThread != null) {
            synchronized (threads) {
                threads.add(newThread);
            }
        }
        return newThread;
    }
}
