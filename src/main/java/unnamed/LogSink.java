package unnamed;

/**
 * Where a logger backend's records go.
 */
public interface LogSink {
}
