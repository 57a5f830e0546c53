/*
 * Wraps a thread factory so that created threads are tracked and, now and then, checked for pool
 * starvation. Threads come from a TrackingThreadFactory, whose thread set is locked on itself
 * whenever it is read here. When a check finds too many tracked threads, a StarvationException is
 * built with traces of up to 20 sampled threads attached as suppressed exceptions, then logged or
 * posted as a crash according to the configured StarvationAction.
 */
package unnamed;

import android.os.Debug;

import java.util.concurrent.ThreadLocalRandom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class StarvationDetectingThreadFactory implements ThreadFactory {
    private final StarvationAction action;
    private final AtomicInteger nextThreshold;
    private final TrackingThreadFactory trackingFactory;

    public StarvationDetectingThreadFactory(StarvationAction starvationAction, ThreadFactory threadFactory) {
        this.action = starvationAction;
        this.trackingFactory = new TrackingThreadFactory(threadFactory);
        // The reporting threshold starts at 1000 and doubles after each report.
        this.nextThreshold = new AtomicInteger(1000);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        TrackingThreadFactory trackingThreadFactory = this.trackingFactory;
        Thread thread = trackingThreadFactory.newThread(runnable);
        // Only a sample of thread creations checks for starvation
        if (ThreadLocalRandom.current().nextInt(1000) <= 0) {
            // nextInt(1000) returns 0, the only value passing the test, for roughly one call in
            // 1000.
            HashSet threads = trackingThreadFactory.threads;
            int size;
            synchronized (threads) {
                size = threads.size();
            }
            // Below 1000 tracked threads no report is possible, whatever the current threshold.
            if (size >= 1000) {
                while (true) {
                    int threshold = this.nextThreshold.get();
                    if (size < threshold) {
                        break;
                    } else if (this.nextThreshold.compareAndSet(threshold, threshold + threshold)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Number of blocking threads ");
                        sb.append(size);
                        sb.append(" exceeds starvation threshold of ");
                        sb.append(1000);
                        StarvationException starvationException = new StarvationException(sb.toString());
                        StarvationAction starvationAction = this.action;
                        HashSet trackedThreads = this.trackingFactory.threads;
                        ArrayList sample;
                        synchronized (trackedThreads) {
                            sample = new ArrayList(trackedThreads);
                        }
                        // With a debugger attached nothing is reported, although the threshold has
                        // already been doubled.
                        if (!Debug.isDebuggerConnected()) {
                            // Partial shuffle so that a random sample of 20 threads is reported
                            if (sample.size() > 20) {
                                for (int i = 0; i < 20; i++) {
                                    // Partial Fisher–Yates step: position i swaps with a random
                                    // index in [i, size).
                                    Collections.swap(sample, i, ThreadLocalRandom.current().nextInt(sample.size() - i) + i);
                                }
                            }
                            // At most 20 threads are reported; smaller samples are reported whole.
                            for (Thread sampledThread : (List<Thread>) sample.subList(0, Math.min(sample.size(), 20))) {
                                WeakHashMap tracesByThread = ThreadTraces.tracesByThread;
                                ThreadTraceState traceState;
                                synchronized (tracesByThread) {
                                    traceState = (ThreadTraceState) tracesByThread.get(sampledThread);
                                }
                                Object trace;
                                if (traceState == null) {
                                    trace = null;
                                } else {
                                    trace = traceState.currentTrace;
                                }
                                ArrayList frames = new ArrayList();
                                // Walks from the current span up through its parents to the root,
                                // cleaning each span name with TraceException.cleanupPattern.
                                for (Object span = trace; span != null; span = ((TraceSpan) span).parent()) {
                                    String spanName = TraceException.cleanupPattern.matcher(((TraceSpan) span).name()).replaceAll("");
                                    frames.add(new StackTraceElement("tk_trace", spanName, null, 0));
                                }
                                // A MissingRootSpan trace gets one extra frame marking the absent
                                // root.
                                if (trace instanceof MissingRootSpan) {
                                    frames.add(new StackTraceElement("tk_trace", "Missing root trace", null, 0));
                                }
                                RuntimeException traceException = new TraceException((StackTraceElement[]) frames.toArray(new StackTraceElement[0]));
                                // When the trace exception carries no frames, the thread is
                                // reported with a null cause instead.
                                starvationException.addSuppressed(traceException.getStackTrace().length > 0 ? new ThreadStackException(sampledThread, traceException) : new ThreadStackException(sampledThread, null));
                            }
                            // Ordinal 0 is LOG_ERROR, which logs with the exception as cause;
                            // ordinal 1 is CRASH_APP, which posts a RethrowTask for it to Crashes.
                            switch (starvationAction.ordinal()) {
                                case 0:
                                    MonitoringConfig.stackTraceFilter.atError().withDefaults().withCause(starvationException).withLogSite("com/google/android/libraries/concurrent/monitoring/ThreadMonitoring", "reportUnhealthyThreadPool", 439, "ThreadMonitoring.java").log("Unhealthy thread pool detected");
                                    break;
                                case 1:
                                    Crashes.post(new RethrowTask(starvationException, 10, null));
                                    break;
                            }
                        }
                    }
                }
            }
        }
        return thread;
    }
}
