package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * A provider of a map of providers, given as it is.
 */
public final class ProviderMapProvider implements ccf {
    private final Map providers;

    public ProviderMapProvider(Map providers) {
        this.providers = Collections.unmodifiableMap(providers);
    }

    @Override
    public Object get() {
        return providers;
    }
}
