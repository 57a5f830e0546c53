package unnamed;

/**
 * Binds the background executor to the pool that anb 1 builds.
 */
public final class aiy implements ccf {
    private final ccf pool;

    public aiy(ccf pool, ccf monitoring) {
        this.pool = pool;
    }

    @Override
    public Object get() {
        return pool.get();
    }
}
