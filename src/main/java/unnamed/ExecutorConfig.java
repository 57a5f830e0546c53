/*
 * Exposes one shared IndexedProvider, constructed with 13, as a static constant.
 */
package unnamed;

public final class ExecutorConfig {
    public static final IndexedProvider config = new IndexedProvider(13);
}
