/*
 * Holds one shared IndexedProvider built with index 0, in field a.
 */
package unnamed;

public final class wo {
    public static final IndexedProvider a = new IndexedProvider(0);
}
