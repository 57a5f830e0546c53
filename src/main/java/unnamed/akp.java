/*
 * Re-exposes ThreadPoolConfig.config under this class's single static field a.
 */
package unnamed;

public final class akp {
    public static final IndexedProvider a = ThreadPoolConfig.config;
}
