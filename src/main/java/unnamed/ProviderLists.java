package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists of providers that a SetProvider turns into a set.
 */
public final class ProviderLists {
    private ProviderLists() {
    }

    public static List newList(int size) {
        return new ArrayList(size);
    }

    /** Adds a provider of one element. */
    public static void addElement(ccf provider, List list) {
        list.add(provider);
    }

    /** Adds a provider of a collection of elements. */
    public static void addCollection(ccf provider, List list) {
        list.add(provider);
    }
}
