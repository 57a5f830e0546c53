/*
 * Holds one shared BackendConfig built from level INFO, an empty set and NoOpBackend, which drops
 * every record.
 */
package unnamed;

import java.util.Collections;
import java.util.logging.Level;

public final class LoggerDefaults {
    public static final BackendConfig DEFAULT_CONFIG =
            new BackendConfig(0, Level.INFO, false, Collections.emptySet(), NoOpBackend.instance);

    private LoggerDefaults() {
    }
}
