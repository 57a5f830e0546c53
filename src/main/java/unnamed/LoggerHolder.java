package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LoggerHolder {
    public static final LoggerHolder instance = new LoggerHolder();

    /** The LogSink that logging writes to. */
    public final AtomicReference backend = new AtomicReference();
}
