package unnamed;

public final class ThreadTraceState {
    /** The innermost span the thread is in, or null. */
    public volatile TraceSpan currentTrace;
}
