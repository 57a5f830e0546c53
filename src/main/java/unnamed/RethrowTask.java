/*
 * Any index other than 10 throws IllegalArgumentException instead of the held exception.
 */
package unnamed;

/**
 * Task 10 throws the exception it holds on the thread that runs it.
 */
public final class RethrowTask implements Runnable {
    private final Throwable exception;
    private final int index;

    public RethrowTask(Throwable exception, int index, byte[] unused) {
        this.exception = exception;
        this.index = index;
    }

    @Override
    public void run() {
        if (index != 10) {
            throw new IllegalArgumentException("No task " + index);
        }
        // RuntimeException and Error are rethrown as they are; any other throwable is wrapped in a
        // RuntimeException, since run cannot declare checked exceptions. A null exception ends as
        // a RuntimeException with no cause.
        if (exception instanceof RuntimeException) {
            throw (RuntimeException) exception;
        }
        if (exception instanceof Error) {
            throw (Error) exception;
        }
        throw new RuntimeException(exception);
    }
}
