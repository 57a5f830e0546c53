package unnamed;

/**
 * Stand-in for a merged factory of the device-monitoring library (not served by any registry): it
 * builds nothing and provides the absent optional.
 */
public final class aly implements ccf {
    public aly(ccf p0) {
    }

    @Override
    public Object get() {
        return AbsentOptional.provider.get();
    }
}
