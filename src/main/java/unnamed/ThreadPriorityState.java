package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The packed priority state of one thread (see ThreadStateBits). Whoever sets the done flag
 * applies the priority through applyPriority, which clears the flag once the thread has what the
 * state asks for.
 */
public final class ThreadPriorityState {
    public final AtomicLong packedState = new AtomicLong();
    public volatile int tid;
    private final Thread thread;

    public ThreadPriorityState(Thread thread) {
        this.thread = thread;
    }

    /**
     * Brings the thread to the priority its state resolves to. applied is the priority the thread
     * already has, or -21 when unknown.
     */
    public void applyPriority(int applied) {
        while (true) {
            long state = packedState.get();
            boolean running = ThreadStateBits.isRunningFlag(state);
            int target = ThreadStateBits.resolveJavaPriority(running, ThreadStateBits.extractPriority(state, 2), ThreadStateBits.extractPriority(state, 1), ThreadStateBits.extractPriority(state, 0));
            if (target == applied || target == -21) {
                // Mask 125 keeps everything but done, which is cleared.
                if (packedState.compareAndSet(state, ThreadStateBits.packState(state, false, false, false, 0, 125))) {
                    return;
                }
                continue;
            }
            if (running) {
                android.os.Process.setThreadPriority(tid, target);
            } else {
                thread.setPriority(Priorities.toJavaPriority(target));
            }
            applied = target;
        }
    }

    /** Clears running once the thread's work is over, so no priority goes to its tid after. */
    public void finish() {
        while (true) {
            long state = packedState.get();
            // Mask 126 keeps everything but running, which is cleared.
            if (packedState.compareAndSet(state, ThreadStateBits.packState(state, false, false, false, 0, 126))) {
                return;
            }
        }
    }
}
