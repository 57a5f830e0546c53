package unnamed;

/**
 * Stand-in for a merged factory of the device-monitoring library (not served by any registry): it
 * builds nothing and provides the absent optional.
 */
public final class aob implements ccf {
    public aob(ccf p0, ccf p1, ccf p2, ccf p3, int index) {
    }

    public aob(ccf p0, ccf p1, ccf p2, ccf p3, int index, byte[] unused) {
    }

    public aob(ccf p0, ccf p1, ccf p2, ccf p3, int index, char[] unused) {
    }

    public aob(ccf p0, ccf p1, ccf p2, ccf p3, int index, short[] unused) {
    }

    @Override
    public Object get() {
        return AbsentOptional.provider.get();
    }
}
