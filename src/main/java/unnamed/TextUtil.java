/*
 * Concatenates prefix, text and suffix; a null argument appears as the text "null".
 */
package unnamed;

public final class TextUtil {
    public static String surround(String text, String prefix, String suffix) {
        return prefix + text + suffix;
    }
}
