package unnamed;

import java.security.MessageDigest;

/**
 * A sink over a MessageDigest. The caller finishes it once: checkNotDone, then done = true.
 */
public final class DigestHasher extends HashSinkBase {
    public final MessageDigest digest;
    public final int bytes;
    public boolean done;

    public DigestHasher(MessageDigest digest, int bytes) {
        this.digest = digest;
        this.bytes = bytes;
    }

    @Override
    protected void update(byte b) {
        checkNotDone();
        digest.update(b);
    }

    public void checkNotDone() {
        if (done) {
            throw new IllegalStateException("Cannot re-use a Hasher after calling hash() on it");
        }
    }
}
