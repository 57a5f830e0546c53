package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A provider of a map whose values are resolved from the providers it was given.
 */
public final class MapProvider implements ccf {
    /** The empty map's provider. */
    public static final MapProvider EMPTY = new MapProvider(Collections.emptyMap());

    private final Map providers;

    public MapProvider(Map providers) {
        this.providers = providers;
    }

    @Override
    public Object get() {
        Map map = new LinkedHashMap();
        for (Object entry : providers.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            map.put(e.getKey(), ((ccf) e.getValue()).get());
        }
        return Collections.unmodifiableMap(map);
    }
}
