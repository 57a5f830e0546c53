package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LoggerBackendRegistry {
    /** The BackendConfig stored by the configuration; it stays set once stored. */
    public static final AtomicReference pendingConfig = new AtomicReference();
    public static volatile BackendConfig activeConfig;

    private LoggerBackendRegistry() {
    }

    public static void applyConfig() {
        activeConfig = (BackendConfig) pendingConfig.get();
    }
}
