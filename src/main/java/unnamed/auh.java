/*
 * Holds one shared IndexedProvider, built with index 8, typed as IndexedProvider.
 */
package unnamed;

public final class auh {
    public static final IndexedProvider a = new IndexedProvider(8);
}
