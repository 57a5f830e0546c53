package unnamed;

import java.util.Map;

/**
 * Merged factories: index 1 the background executor, 2 the "PrimesMetricServices" startup
 * listener (the monitoring library's, which starts nothing here), 5 the handle that runs the
 * startup listeners in order. Every other index is the monitoring library's stand-in.
 */
public final class amd implements ccf {
    private final ccf p0;
    private final ccf p2;
    private final int index;

    public amd(ccf p0, ccf p1, ccf p2, int index) {
        this.p0 = p0;
        this.p2 = p2;
        this.index = index;
    }

    public amd(ccf p0, ccf p1, ccf p2, int index, int[] unused) {
        this(p0, p1, p2, index);
    }

    public amd(ccf p0, ccf p1, ccf p2, int index, char[] unused) {
        this(p0, p1, p2, index);
    }

    public amd(ccf p0, ccf p1, ccf p2, int index, byte[] unused) {
        this(p0, p1, p2, index);
    }

    @Override
    public Object get() {
        switch (index) {
            case 1:
                return p0.get();
            case 2:
                return (Runnable) () -> { };
            case 5:
                return (ComponentHandle) this::runStartupListeners;
            default:
                return AbsentOptional.provider.get();
        }
    }

    private void runStartupListeners() {
        for (Object listener : ((Map) p2.get()).values()) {
            ((Runnable) ((ccf) listener).get()).run();
        }
    }
}
