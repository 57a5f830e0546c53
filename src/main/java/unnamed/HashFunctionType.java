package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A message-digest hash function whose codes keep the first {@code bytes} bytes of the digest.
 */
public final class HashFunctionType {
    private final String algorithm;
    private final int bytes;

    public HashFunctionType(String algorithm, int bytes) {
        this.algorithm = algorithm;
        this.bytes = bytes;
    }

    public HashSink newSink() {
        try {
            return new DigestHasher(MessageDigest.getInstance(algorithm), bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }
}
