/*
 * Holds one logger backend's settings in final fields, set once in the constructor; nothing here
 * checks them, and the filters set is stored as the reference passed in, not copied.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

/**
 * A logger backend configuration.
 */
public final class BackendConfig {
    public final int verbosity;
    public final Level level;
    public final boolean enabled;
    public final Set filters;
    public final LogSink sink;

    public BackendConfig(int verbosity, Level level, boolean enabled, Set filters, LogSink sink) {
        this.verbosity = verbosity;
        this.level = level;
        this.enabled = enabled;
        this.filters = filters;
        this.sink = sink;
    }
}
