/*
 * Exposes one shared IndexedProvider, built with index 16, typed as ccf.
 */
package unnamed;

public final class aiw {
    public static final ccf a = new IndexedProvider(16);
}
