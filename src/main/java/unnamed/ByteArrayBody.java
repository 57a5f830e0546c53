/*
 * Wraps a byte array as a body by passing it to the base class.
 */
package unnamed;

final class ByteArrayBody extends AbstractByteBody {
    public ByteArrayBody(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] getContent() {
        return ByteUtils.fromString("");
    }
}
