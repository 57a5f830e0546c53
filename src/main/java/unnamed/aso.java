/*
 * At index 6, get returns a Runnable; when run, it takes the Application from p0's context and
 * registers the callbacks from p1's set, then p2's. Every other index returns
 * AbsentOptional.provider's value. The providers are read only when the Runnable runs, not when
 * get is called. The array-typed constructors only pick an overload, and each of them delegates to
 * the first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Set;

/**
 * Merged factories: index 6 the "ActivityLifecycleCallbacks" startup listener, which registers
 * each callback of its two sets on the Application. Every other index is the monitoring library's
 * stand-in.
 */
public final class aso implements ccf {
    private final ccf p0;
    private final ccf p1;
    private final ccf p2;
    private final int index;

    /**
     * p3, p4 and p5 are accepted but never stored.
     */
    public aso(ccf p0, ccf p1, ccf p2, ccf p3, ccf p4, ccf p5, int index) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.index = index;
    }

    public aso(ccf p0, ccf p1, ccf p2, ccf p3, ccf p4, ccf p5, int index, byte[] unused) {
        this(p0, p1, p2, p3, p4, p5, index);
    }

    public aso(ccf p0, ccf p1, ccf p2, ccf p3, ccf p4, ccf p5, int index, char[] unused) {
        this(p0, p1, p2, p3, p4, p5, index);
    }

    public aso(ccf p0, ccf p1, ccf p2, ccf p3, ccf p4, ccf p5, int index, short[] unused) {
        this(p0, p1, p2, p3, p4, p5, index);
    }

    public aso(ccf p0, ccf p1, ccf p2, ccf p3, ccf p4, ccf p5, int index, int[] unused) {
        this(p0, p1, p2, p3, p4, p5, index);
    }

    public aso(ccf p0, ccf p1, ccf p2, ccf p3, ccf p4, ccf p5, int index, float[] unused) {
        this(p0, p1, p2, p3, p4, p5, index);
    }

    public aso(ccf p0, ccf p1, ccf p2, ccf p3, ccf p4, ccf p5, int index, boolean[] unused) {
        this(p0, p1, p2, p3, p4, p5, index);
    }

    @Override
    public Object get() {
        if (index == 6) {
            return (Runnable) this::registerActivityLifecycleCallbacks;
        }
        return AbsentOptional.provider.get();
    }

    private void registerActivityLifecycleCallbacks() {
        Application application = HiltInternal.applicationOf((Context) p0.get());
        // p1's callbacks register before p2's, each set in its own iteration order. An empty set
        // adds nothing, and a callback found in both sets is passed to register twice.
        for (ccf callbacks : new ccf[] {p1, p2}) {
            for (Object callback : (Set) callbacks.get()) {
                application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) callback);
            }
        }
    }
}
