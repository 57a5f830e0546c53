/*
 * Main-thread helpers built on the main Looper: a check that throws when called off the main
 * thread, the test it uses, and posting to the main queue.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ProcessLifecycle {
    private ProcessLifecycle() {
    }

    public static void ensureMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void postOnMainThread(Runnable task) {
        // The task is queued, not run inline, even when the caller is already on the main thread.
        new Handler(Looper.getMainLooper()).post(task);
    }
}
