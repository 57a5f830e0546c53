/*
 * Exposes one shared IndexedProvider, constructed with 12, as a static constant.
 */
package unnamed;

public final class PoolConfig {
    public static final IndexedProvider config = new IndexedProvider(12);
}
