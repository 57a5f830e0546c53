package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs small tasks one after another on a shared daemon thread.
 */
public final class BackgroundTasks {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "BackgroundTasks");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundTasks() {
    }

    public static void submit(Runnable task) {
        EXECUTOR.execute(task);
    }
}
