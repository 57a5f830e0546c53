package unnamed;

/**
 * Receives the input of one hash computation.
 */
public interface HashSink {
    HashSink putChar(char c);
}
