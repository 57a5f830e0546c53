/*
 * Holds one shared IndexedProvider built with index 4, in field a.
 */
package unnamed;

public final class wt {
    public static final IndexedProvider a = new IndexedProvider(4);
}
