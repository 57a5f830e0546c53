package unnamed;

/**
 * Mode 0 and 2: a PriorityThreadFactory's started and finished callbacks for one of its threads,
 * which enter and leave its pendingThreads. Mode 1: runs a TrackingThreadFactory's task, then
 * drops the running thread from the factory's threads.
 */
public final class ThreadHook implements Runnable {
    private final Object factory;
    private final Object target;
    private final int mode;

    public ThreadHook(PriorityThreadFactory factory, PriorityThread thread, int mode) {
        this.factory = factory;
        this.target = thread;
        this.mode = mode;
    }

    public ThreadHook(TrackingThreadFactory factory, Runnable task, int mode, byte[] unused) {
        this.factory = factory;
        this.target = task;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            TrackingThreadFactory tracking = (TrackingThreadFactory) factory;
            try {
                ((Runnable) target).run();
            } finally {
                synchronized (tracking.threads) {
                    tracking.threads.remove(Thread.currentThread());
                }
            }
            return;
        }
        PriorityThreadFactory priorityFactory = (PriorityThreadFactory) factory;
        synchronized (priorityFactory.lock) {
            if (mode == 0) {
                priorityFactory.pendingThreads.add(target);
            } else {
                priorityFactory.pendingThreads.remove(target);
                priorityFactory.threads.remove(target);
            }
        }
    }
}
