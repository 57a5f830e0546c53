/*
 * Re-exposes ExecutorConfig.config under this class's single static field a.
 */
package unnamed;

public final class ake {
    public static final IndexedProvider a = ExecutorConfig.config;
}
