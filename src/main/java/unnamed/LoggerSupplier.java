package unnamed;

import java.util.function.Supplier;

/**
 * Supplies a logger's default tag; index 0 is the thread-monitoring logger.
 */
public final class LoggerSupplier implements Supplier {
    private final int index;

    public LoggerSupplier(int index) {
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return "ThreadMonitoring";
            default:
                throw new IllegalArgumentException("No logger " + index);
        }
    }
}
