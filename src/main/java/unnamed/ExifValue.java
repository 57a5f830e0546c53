package unnamed;

import java.nio.ByteOrder;

/**
 * One EXIF attribute value, as ExifInterface decoded it to text.
 */
public final class ExifValue {
    private final String value;

    public ExifValue(String value) {
        this.value = value;
    }

    /**
     * Throws NumberFormatException when the value is not an integer.
     */
    public int getIntValue(ByteOrder byteOrder) {
        return Integer.parseInt(value.trim());
    }
}
