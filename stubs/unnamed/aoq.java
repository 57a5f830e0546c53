package unnamed;

/**
 * Stand-in for a merged factory of the device-monitoring library (not served by any registry): it
 * builds nothing and provides the absent optional.
 */
public final class aoq implements ccf {
    public aoq(ccf p0, ccf p1, ccf p2, ccf p3, ccf p4, ccf p5, ccf p6, ccf p7, ccf p8, ccf p9) {
    }

    @Override
    public Object get() {
        return AbsentOptional.provider.get();
    }
}
