/*
 * Reads the boot-relative clock, which keeps counting through deep sleep, and returns it boxed.
 */
package unnamed;

import android.os.SystemClock;

public final class Timestamps {
    private Timestamps() {
    }

    /** Milliseconds since boot. */
    public static Long now() {
        return SystemClock.elapsedRealtime();
    }
}
