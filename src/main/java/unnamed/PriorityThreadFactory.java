/*
 * Creates PriorityThreads at a fixed priority and records each in a set backed by a WeakHashMap,
 * so entries vanish once a thread is collected. Creation, registration and callback wiring happen
 * under one lock, so both callbacks are set before the thread is returned and started.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final Object lock;
    private final int priority;
    public final Set pendingThreads;
    public final Set threads;

    public PriorityThreadFactory(int priority) {
        this.priority = priority;
        this.lock = new Object();
        this.threads = Collections.newSetFromMap(new WeakHashMap());
        this.pendingThreads = new SmallArraySet();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        PriorityThread priorityThread;
        synchronized (this.lock) {
            priorityThread = new PriorityThread(this.priority, runnable);
            this.threads.add(priorityThread);
            priorityThread.startedCallback = new ThreadHook(this, priorityThread, 0);
            priorityThread.finishedCallback = new ThreadHook(this, priorityThread, 2);
        }
        return priorityThread;
    }
}
