package unnamed;

import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static Object checkNotNull(Object reference) {
        return Checks.checkNotNull(reference);
    }

    /**
     * Runs the callback on the executor once the future ends: onSuccess with its result, or
     * onFailure with what the task threw (a CancellationException when it was cancelled). The
     * future must be one that BackgroundExecutorService returns.
     */
    public static void addCallback(Future future, FutureCallback callback, Executor executor) {
        checkNotNull(callback);
        ((CompletionStage) future).whenCompleteAsync((result, failure) -> {
            if (failure == null) {
                callback.onSuccess(result);
            } else {
                callback.onFailure((Throwable) failure);
            }
        }, executor);
    }
}
