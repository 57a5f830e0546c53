package unnamed;

import android.media.ExifInterface;

import java.io.IOException;
import java.nio.ByteOrder;

/**
 * Reads the EXIF attributes of an image file through the framework's ExifInterface.
 */
public final class ExifReader {
    /**
     * EXIF's default byte order. ExifInterface decodes the values itself, so ExifValue only gets
     * it passed along.
     */
    public final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
    private final ExifInterface exifInterface;

    public ExifReader(String path) throws IOException {
        exifInterface = new ExifInterface(path);
    }

    /**
     * Returns the attribute with the given tag, or null when the file does not have it.
     */
    public ExifValue getExifAttribute(String tag) {
        String value = exifInterface.getAttribute(tag);
        return value == null ? null : new ExifValue(value);
    }
}
