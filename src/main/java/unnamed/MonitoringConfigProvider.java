/*
 * Builds a new MonitoringConfig on every get() from injected providers. The configuration is taken
 * directly from the instance stored in the first provider, and the handler binding's optional
 * value becomes the second constructor argument.
 */
package unnamed;

import java.util.Set;

public final class MonitoringConfigProvider implements BindingFactory {
    private final ValueProvider configProvider;
    private final ValueProvider handlerProvider;
    private final ValueProvider setProvider;
    private final ValueProvider statsProvider;

    public MonitoringConfigProvider(ValueProvider configProvider, ValueProvider handlerProvider, ValueProvider statsProvider, ValueProvider setProvider) {
        this.configProvider = configProvider;
        this.handlerProvider = handlerProvider;
        this.statsProvider = statsProvider;
        this.setProvider = setProvider;
    }

    @Override
    public final MonitoringConfig get() {
        // Requires configProvider to be an InstanceValueProvider; any other type fails with
        // ClassCastException.
        OptionalValue config = (OptionalValue) ((InstanceValueProvider) this.configProvider).instance;
        OptionalValue handler = ((OptionalBindingProvider) this.handlerProvider).optional();
        StatsCollector stats = (StatsCollector) this.statsProvider.get();
        Set set = (Set) this.setProvider.get();
        return new MonitoringConfig(config, handler);
    }
}
