/*
 * Holds one shared IndexedProvider built with index 5, in field a.
 */
package unnamed;

public final class wu {
    public static final IndexedProvider a = new IndexedProvider(5);
}
