package unnamed;

/**
 * Names a thread and carries its stack as this exception's frames.
 */
public final class ThreadStackException extends RuntimeException {
    public ThreadStackException(Thread thread, Throwable cause) {
        super("Thread " + thread.getName() + " (" + thread.getState() + ")", cause);
        setStackTrace(thread.getStackTrace());
    }
}
