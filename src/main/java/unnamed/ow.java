package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists of providers that a cch turns into a set.
 */
public final class ow {
    private ow() {
    }

    public static List m(int size) {
        return new ArrayList(size);
    }

    /** Adds a provider of one element. */
    public static void i(ccf provider, List list) {
        list.add(provider);
    }

    /** Adds a provider of a collection of elements. */
    public static void h(ccf provider, List list) {
        list.add(provider);
    }
}
