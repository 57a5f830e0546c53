/*
 * Holds one shared IndexedProvider built with index 6, in field a.
 */
package unnamed;

public final class wv {
    public static final IndexedProvider a = new IndexedProvider(6);
}
