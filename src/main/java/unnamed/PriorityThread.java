/*
 * A thread whose priority is tracked in a packed long inside ThreadPriorityState and updated by
 * compare-and-set retry loops. The constructor writes the requested level into the top priority
 * slot; run records the native thread id, marks the state running and done, runs startedCallback,
 * the task and finishedCallback, then calls finish on the state. Both callbacks must be assigned
 * before the thread starts, as PriorityThreadFactory does.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

public final class PriorityThread extends Thread {
    public Runnable finishedCallback;
    public Runnable startedCallback;
    private final ThreadPriorityState state;

    public PriorityThread(int priorityLevel, Runnable task) {
        super(Objects.requireNonNull(task));
        this.state = new ThreadPriorityState(this);
        while (true) {
            AtomicLong atomicLongRef = this.state.packedState;
            long currentStateLong = atomicLongRef.get();
            // Mask 119 has bits 1, 2 and 4 set but not 8, so only the top priority slot changes,
            // to priorityLevel; the three flags are kept.
            long nextStateLong = ThreadStateBits.packState(currentStateLong, false, false, false, priorityLevel, 119);
            // When the done flag is already set, the new level is only stored, without resolving
            // or applying a priority.
            if (ThreadStateBits.isDoneFlag(currentStateLong)) {
                if (!this.state.packedState.compareAndSet(currentStateLong, nextStateLong)) {
                    continue;
                }
            } else {
                int currentPriority = ThreadStateBits.resolveJavaPriority(ThreadStateBits.isRunningFlag(currentStateLong), ThreadStateBits.extractPriority(currentStateLong, 2), ThreadStateBits.extractPriority(currentStateLong, 1), ThreadStateBits.extractPriority(currentStateLong, 0));
                int nextPriority = ThreadStateBits.resolveJavaPriority(ThreadStateBits.isRunningFlag(nextStateLong), ThreadStateBits.extractPriority(nextStateLong, 2), ThreadStateBits.extractPriority(nextStateLong, 1), ThreadStateBits.extractPriority(nextStateLong, 0));
                // A changed effective priority is applied right away
                if (currentPriority != nextPriority) {
                    // Mask 125 leaves bit 2 clear, so this write also sets the done flag while
                    // keeping the other fields of nextStateLong.
                    if (this.state.packedState.compareAndSet(currentStateLong, ThreadStateBits.packState(nextStateLong, false, true, false, 0, 125))) {
                        this.state.applyPriority(currentPriority);
                        return;
                    }
                    continue;
                }
                if (!this.state.packedState.compareAndSet(currentStateLong, nextStateLong)) {
                    continue;
                }
            }
            return;
        }
    }

    @Override
    public final void run() {
        ThreadPriorityState threadState = this.state;
        threadState.tid = android.os.Process.myTid();
        long state;
        while (true) {
            AtomicLong atomicLong = threadState.packedState;
            state = atomicLong.get();
            // Mask 124 clears bits 1 and 2, so running and done are both set; pending and the top
            // slot are kept.
            long newState = ThreadStateBits.packState(state, true, true, false, 0, 124);
            if (atomicLong.compareAndSet(state, newState)) {
                break;
            }
        }
        if (!ThreadStateBits.isDoneFlag(state)) {
            // Only a thread whose state was not yet done applies a priority here; -21 equals what
            // extractPriority yields for a zero slot.
            threadState.applyPriority(-21);
        }
        // The nested finally blocks make finishedCallback run even if the task throws, and finish
        // run even if finishedCallback throws.
        try {
            try {
                Runnable started = this.startedCallback;
                if (started == null) {
                    Checks.uninitializedProperty("startedCallback");
                    started = null;
                }
                started.run();
                super.run();
            } finally {
                Runnable finished = this.finishedCallback;
                if (finished == null) {
                    Checks.uninitializedProperty("finishedCallback");
                    finished = null;
                }
                finished.run();
            }
        } finally {
            this.state.finish();
        }
    }
}
