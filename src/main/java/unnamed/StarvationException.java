/*
 * Unchecked exception holding a starvation report; sampled thread traces are attached as
 * suppressed.
 */
package unnamed;

public final class StarvationException extends RuntimeException {
    public StarvationException(String message) {
        super(message);
    }
}
