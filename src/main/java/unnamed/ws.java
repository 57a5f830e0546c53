/*
 * Holds one shared IndexedProvider built with index 3, in field a.
 */
package unnamed;

public final class ws {
    public static final IndexedProvider a = new IndexedProvider(3);
}
