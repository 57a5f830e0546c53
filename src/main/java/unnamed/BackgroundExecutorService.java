/*
 * Runs submitted tasks on a fixed-size pool and returns a CompletableFuture for each. A Runnable
 * is wrapped as a Callable returning null, so both kinds finish the same way.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A pool of up to poolSize background threads from the given factory; idle threads end after a
 * minute. Its futures can take a FutureUtils.addCallback.
 */
public final class BackgroundExecutorService {
    private final ThreadPoolExecutor pool;

    public BackgroundExecutorService(int poolSize, ThreadFactory threadFactory) {
        // Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait in the
        // queue and the pool never grows past poolSize.
        pool = new ThreadPoolExecutor(poolSize, poolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Core threads also end after 60 idle seconds, so an unused pool holds no threads.
        pool.allowCoreThreadTimeOut(true);
    }

    public Future submit(Runnable task) {
        return submit(Executors.callable(task));
    }

    public Future submit(Callable task) {
        FutureUtils.checkNotNull(task);
        CompletableFuture future = new CompletableFuture();
        pool.execute(() -> {
            // A future that was cancelled or completed before its turn skips the call, so cancel()
            // stops queued work but not work that is already running.
            if (future.isDone()) {
                return;
            }
            try {
                future.complete(task.call());
            } catch (Throwable t) {
                future.completeExceptionally(t);
            }
        });
        return future;
    }
}
