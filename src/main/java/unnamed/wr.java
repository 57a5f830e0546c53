/*
 * Holds one shared IndexedProvider built with index 2, in field a.
 */
package unnamed;

public final class wr {
    public static final IndexedProvider a = new IndexedProvider(2);
}
