package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    /** The prefix followed by the value. */
    public static String of(int value, String prefix) {
        return prefix + value;
    }
}
