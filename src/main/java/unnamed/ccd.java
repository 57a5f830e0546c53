package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A provider of a map whose values are resolved from the providers it was given.
 */
public final class ccd implements ccf {
    /** The empty map's provider. */
    public static final ccd b = new ccd(Collections.emptyMap());

    private final Map providers;

    public ccd(Map providers) {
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
