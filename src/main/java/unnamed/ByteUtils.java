/*
 * Converts text to UTF-8 bytes; for example, "é" becomes two bytes.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

final class ByteUtils {
    private ByteUtils() {
    }

    static byte[] fromString(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
