package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Either the application-context module (a is the context) or a map builder (a is the map, kept
 * in insertion order).
 */
public final class yo {
    public final Object a;

    public yo(Context context) {
        this.a = context;
    }

    public yo(int expectedSize, Object unused) {
        this.a = new LinkedHashMap(expectedSize);
    }

    public void put(Object key, ccf provider) {
        ((Map) a).put(key, provider);
    }
}
