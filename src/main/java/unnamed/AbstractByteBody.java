package unnamed;

/**
 * A body of bytes; getContent() gives what is sent.
 */
abstract class AbstractByteBody {
    protected final byte[] bytes;

    AbstractByteBody(byte[] bytes) {
        this.bytes = bytes;
    }

    protected abstract byte[] getContent();
}
