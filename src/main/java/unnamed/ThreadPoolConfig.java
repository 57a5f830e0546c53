/*
 * Exposes one shared IndexedProvider, constructed with 14, as a static constant.
 */
package unnamed;

public final class ThreadPoolConfig {
    public static final IndexedProvider config = new IndexedProvider(14);
}
