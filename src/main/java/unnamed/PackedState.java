package unnamed;

/**
 * Builds the packed thread state that ThreadStateBits reads: bit 63 running, 62 done, 61 pending,
 * three 6-bit priority slots from bit 43 (slot 2 highest) stored with an offset of 21, and the low
 * 43 bits as given.
 */
public final class PackedState {
    private static final long LOW_BITS = (1L << 43) - 1;

    private PackedState() {
    }

    public static long pack(boolean running, boolean done, boolean pending, int hi, int mid, int lo, long low) {
        return (running ? 1L << 63 : 0L)
                | (done ? 1L << 62 : 0L)
                | (pending ? 1L << 61 : 0L)
                | slot(hi, 2) | slot(mid, 1) | slot(lo, 0)
                | (low & LOW_BITS);
    }

    private static long slot(int priority, int index) {
        return ((long) ((priority + 21) & 63)) << (index * 6 + 43);
    }
}
