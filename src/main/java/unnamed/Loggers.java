/*
 * Turns a LoggerSupplier's tag into an AppLogger; a supplier with an unknown index throws
 * IllegalArgumentException here.
 */
package unnamed;

public final class Loggers {
    private Loggers() {
    }

    public static AppLogger create(LoggerSupplier supplier) {
        return new AppLogger((String) supplier.get());
    }
}
