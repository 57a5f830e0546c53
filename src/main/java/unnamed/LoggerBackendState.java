package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LoggerBackendState {
    /** Set by the one logger configuration a process may make. */
    public static final AtomicBoolean configured = new AtomicBoolean();

    private LoggerBackendState() {
    }
}
