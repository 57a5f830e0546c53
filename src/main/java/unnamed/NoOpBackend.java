package unnamed;

/**
 * A logger backend that drops every record.
 */
public final class NoOpBackend implements LogSink {
    public static final NoOpBackend instance = new NoOpBackend();

    private NoOpBackend() {
    }
}
