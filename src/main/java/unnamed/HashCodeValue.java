/*
 * Holds the bytes of a computed hash code, stored without copying.
 */
package unnamed;

public final class HashCodeValue {
    public final byte[] bytes;

    public HashCodeValue(byte[] bytes) {
        this.bytes = bytes;
    }
}
