package unnamed;

import java.util.regex.Pattern;

/**
 * Carries a thread's trace spans as its stack frames.
 */
public final class TraceException extends RuntimeException {
    /** What is taken out of a span name before it becomes a frame: blanks and parentheses. */
    public static final Pattern cleanupPattern = Pattern.compile("[\\s()]");

    public TraceException(StackTraceElement[] frames) {
        super(null, null, false, true);
        setStackTrace(frames);
    }
}
