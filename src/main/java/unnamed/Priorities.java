package unnamed;

import android.os.Process;

/**
 * Maps between Android's native (nice) thread priorities and Java priorities 1–10.
 */
public final class Priorities {
    /** The nice value of each Java priority, indexed by Java priority − 1. */
    public static final int[] nativePriorities = {
        Process.THREAD_PRIORITY_LOWEST,
        Process.THREAD_PRIORITY_BACKGROUND + 6,
        Process.THREAD_PRIORITY_BACKGROUND + 3,
        Process.THREAD_PRIORITY_BACKGROUND,
        Process.THREAD_PRIORITY_DEFAULT,
        Process.THREAD_PRIORITY_FOREGROUND,
        Process.THREAD_PRIORITY_DISPLAY,
        Process.THREAD_PRIORITY_URGENT_DISPLAY + 3,
        Process.THREAD_PRIORITY_URGENT_DISPLAY + 2,
        Process.THREAD_PRIORITY_URGENT_DISPLAY
    };

    private Priorities() {
    }

    /**
     * The least urgent Java priority whose nice value is at least as urgent as the given one. The
     * unset value -21 gives the normal priority; a nice value outside −20..19 gives 0, which is no
     * Java priority.
     */
    public static int toJavaPriority(int nativePriority) {
        if (nativePriority == -21) {
            return Thread.NORM_PRIORITY;
        }
        if (nativePriority < -20 || nativePriority > Process.THREAD_PRIORITY_LOWEST) {
            return 0;
        }
        for (int i = 0; i < nativePriorities.length; i++) {
            if (nativePriorities[i] <= nativePriority) {
                return i + 1;
            }
        }
        return Thread.MAX_PRIORITY;
    }
}
