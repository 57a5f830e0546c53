/*
 * Holds an optional configuration plus a shared logger that the starvation detector uses to report
 * unhealthy thread pools.
 */
package unnamed;

public final class MonitoringConfig {
    public final OptionalValue config;
    public static final AppLogger stackTraceFilter = Loggers.create(new LoggerSupplier(0));

    public MonitoringConfig(OptionalValue config, OptionalValue enabledFlag) {
        this.config = config;
        ((Boolean) enabledFlag.orElse(false)).booleanValue();
    }
}
