/*
 * Packs thread priority state into one long: bit 63 running, bit 62 done, bit 61 pending, and
 * three 6-bit priority slots starting at bits 43, 49 and 55. PriorityThread rewrites these fields
 * in compare-and-set loops and resolves them to an effective priority.
 */
package unnamed;

public final class ThreadStateBits {
    public static final boolean isPendingFlag(long state) {
        return ((state >>> 61) & 0x1) == 1;
    }

    public static final boolean isDoneFlag(long state) {
        return ((state >>> 62) & 0x1) == 1;
    }

    public static final boolean isRunningFlag(long state) {
        return (state >>> 63) == 1;
    }

    // Each priority slot is 6 bits wide, stored with an offset of 21
    public static final int extractPriority(long state, int posHi) {
        // Example: a raw slot value of 0 reads as -21, which resolveJavaPriority treats as empty;
        // raw 63 reads as 42.
        return (((int) (state >>> ((posHi * 6) + 43))) & 63) - 21;
    }

    /**
     * Slot 2 is the base, a non-empty slot 1 replaces it, and a non-empty slot 0 is combined
     * through Checks.applyOffset. When running, that value is returned as is; otherwise it must
     * map to a Java priority of 1 to 10, which indexes nativePriorities at that priority minus 1.
     */
    public static final int resolveJavaPriority(boolean running, int hi, int mid, int lo) {
        int p = hi;
        if (mid != -21) {
            p = mid;
        }
        if (lo != -21) {
            p = Checks.applyOffset(lo, p);
        }
        if (!running) {
            int javaPriority = Priorities.toJavaPriority(p);
            if (javaPriority <= 0 || javaPriority > 10) {
                throw new IllegalArgumentException(StringConcat.of(javaPriority, "Invalid java priority: "));
            }
            javaPriority--;
            return Priorities.nativePriorities[javaPriority];
        }
        return p;
    }

    // Set bits of mask keep the matching field from currentState
    public static long packState(long currentState, boolean newRunning, boolean newDone, boolean newPending, int newHi, int mask) {
        boolean running = (mask & 1) != 0 ? isRunningFlag(currentState) : newRunning;
        boolean keepDone = (mask & 2) != 0;
        boolean done = keepDone ? isDoneFlag(currentState) : newDone;
        boolean keepPending = (mask & 4) != 0;
        boolean pending = keepPending ? isPendingFlag(currentState) : newPending;
        boolean keepHi = (mask & 8) != 0;
        // Slots 1 and 0 and the low bits below bit 43 are always copied from currentState.
        return PackedState.pack(running, done, pending, keepHi ? extractPriority(currentState, 2) : newHi, extractPriority(currentState, 1), extractPriority(currentState, 0), currentState & 8796093022207L);
    }

    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
