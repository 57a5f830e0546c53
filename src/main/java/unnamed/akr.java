/*
 * Exposes one shared IndexedProvider, built with index 17, typed as ccf.
 */
package unnamed;

public final class akr {
    public static final ccf a = new IndexedProvider(17);
}
