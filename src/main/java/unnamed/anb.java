/*
 * Resolves one binding by the index fixed at construction. Index 1 builds a new
 * BackgroundExecutorService on each get, from p0's pool size and p2's thread factory; every other
 * index returns AbsentOptional.provider's value. The array-typed constructors differ only by an
 * ignored trailing argument, and each of them delegates to the first.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Merged factories: index 1 the BackgroundExecutorService, of the configured pool size over the
 * background thread factory. Every other index is the monitoring library's stand-in.
 */
public final class anb implements ccf {
    private final ccf p0;
    private final ccf p2;
    private final int index;

    /**
     * Only p0 and p2 are kept; p1, p3 and p4 are accepted but never read.
     */
    public anb(ccf p0, ccf p1, ccf p2, ccf p3, ccf p4, int index) {
        this.p0 = p0;
        this.p2 = p2;
        this.index = index;
    }

    public anb(ccf p0, ccf p1, ccf p2, ccf p3, ccf p4, int index, byte[] unused) {
        this(p0, p1, p2, p3, p4, index);
    }

    public anb(ccf p0, ccf p1, ccf p2, ccf p3, ccf p4, int index, char[] unused) {
        this(p0, p1, p2, p3, p4, index);
    }

    public anb(ccf p0, ccf p1, ccf p2, ccf p3, ccf p4, int index, short[] unused) {
        this(p0, p1, p2, p3, p4, index);
    }

    public anb(ccf p0, ccf p1, ccf p2, ccf p3, ccf p4, int index, int[] unused) {
        this(p0, p1, p2, p3, p4, index);
    }

    public anb(ccf p0, ccf p1, ccf p2, ccf p3, ccf p4, int index, boolean[] unused) {
        this(p0, p1, p2, p3, p4, index);
    }

    @Override
    public Object get() {
        if (index == 1) {
            return new BackgroundExecutorService((Integer) p0.get(), (ThreadFactory) p2.get());
        }
        return AbsentOptional.provider.get();
    }
}
