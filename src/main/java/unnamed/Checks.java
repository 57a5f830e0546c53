package unnamed;

/**
 * Precondition and priority helpers.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Adds the relative offset of the lo slot to a nice value (0 when base is the unset -21),
     * kept within the nice range −20..19.
     */
    public static int applyOffset(int offset, int base) {
        int priority = (base == -21 ? 0 : base) + offset;
        return Math.max(-20, Math.min(19, priority));
    }

    public static void uninitializedProperty(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkArgument(boolean ok, String template, int arg) {
        if (!ok) {
            throw new IllegalArgumentException(format(template, arg));
        }
    }

    /**
     * Fills each %s of the template with the next argument; arguments left over are appended in
     * square brackets.
     */
    public static String format(String template, Object... args) {
        String text = String.valueOf(template);
        if (args == null) {
            args = new Object[] {"(Object[])null"};
        }
        StringBuilder sb = new StringBuilder(text.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = text.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            sb.append(text, start, at).append(args[i++]);
            start = at + 2;
        }
        sb.append(text, start, text.length());
        if (i < args.length) {
            sb.append(" [").append(args[i++]);
            while (i < args.length) {
                sb.append(", ").append(args[i++]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
