/*
 * Holds one shared IndexedProvider built with index 1, in field a.
 */
package unnamed;

public final class wp {
    public static final IndexedProvider a = new IndexedProvider(1);
}
