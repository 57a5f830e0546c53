package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The flags last synced from the flag service, by name.
 */
public final class FamilySpaceFlags {
    public static final Map values = new ConcurrentHashMap();

    public static String getFlagValue() {
        return (String) values.get("enableTweensSpace");
    }
}
