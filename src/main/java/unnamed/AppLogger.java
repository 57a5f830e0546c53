package unnamed;

/**
 * A logger whose entries go to the Android log under its tag (or the class of the log site).
 */
public final class AppLogger {
    private final String tag;

    AppLogger(String tag) {
        this.tag = tag;
    }

    public LogApi atError() {
        return new LogContext(tag);
    }
}
