/*
 * Holds one shared IndexedProvider, built with index 7, typed as IndexedProvider.
 */
package unnamed;

public final class apc {
    public static final IndexedProvider a = new IndexedProvider(7);
}
