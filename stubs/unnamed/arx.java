package unnamed;

/**
 * Stand-in for a merged factory of the device-monitoring library (not served by any registry): it
 * builds nothing and provides the absent optional.
 */
public final class arx implements ccf {
    public arx(ccf p0, ccf p1) {
    }

    @Override
    public Object get() {
        return AbsentOptional.provider.get();
    }
}
