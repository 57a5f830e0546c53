package unnamed;

import java.util.Iterator;

public final class JoinUtil {
    private JoinUtil() {
    }

    /**
     * Joins the string form of each part, with the separator between neighbours.
     */
    public static String join(String separator, Iterable parts) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = parts.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            if (iterator.hasNext()) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }
}
