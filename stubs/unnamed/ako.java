package unnamed;

/**
 * Stand-in for the monitoring library's per-executor hooks that the pool is handed: it builds
 * nothing and provides the absent optional.
 */
public final class ako implements ccf {
    public ako(ccf hooks) {
    }

    @Override
    public Object get() {
        return AbsentOptional.provider.get();
    }
}
