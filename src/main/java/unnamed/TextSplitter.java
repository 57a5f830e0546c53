package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits text on a fixed separator string. Every part is kept, empty ones included, so "a d:" split
 * on " d:" gives ["a", ""].
 */
public final class TextSplitter {
    private final String separator;

    private TextSplitter(String separator) {
        this.separator = separator;
    }

    public static TextSplitter on(String separator) {
        if (separator.isEmpty()) {
            throw new IllegalArgumentException("The separator may not be the empty string.");
        }
        return new TextSplitter(separator);
    }

    public List split(String text) {
        List parts = new ArrayList();
        int start = 0;
        int end;
        while ((end = text.indexOf(separator, start)) >= 0) {
            parts.add(text.substring(start, end));
            start = end + separator.length();
        }
        parts.add(text.substring(start));
        return parts;
    }

    public List splitToList(String text) {
        return split(text);
    }
}
