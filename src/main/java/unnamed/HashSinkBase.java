package unnamed;

/**
 * A sink fed one byte at a time. A char goes in as its two bytes, low byte first.
 */
public abstract class HashSinkBase implements HashSink {
    protected abstract void update(byte b);

    @Override
    public HashSink putChar(char c) {
        update((byte) c);
        update((byte) (c >>> 8));
        return this;
    }
}
