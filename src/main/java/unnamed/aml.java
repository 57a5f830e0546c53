/*
 * Exposes one shared IndexedProvider, built with index 15, typed as ccf.
 */
package unnamed;

public final class aml {
    public static final ccf a = new IndexedProvider(15);
}
