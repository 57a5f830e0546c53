package unnamed;

/**
 * Stand-in for a merged factory of the device-monitoring library (not served by any registry): it
 * builds nothing and provides the absent optional.
 */
public final class amo implements ccf {
    public amo(ccf p0, int index) {
    }

    @Override
    public Object get() {
        return AbsentOptional.provider.get();
    }
}
