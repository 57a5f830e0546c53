package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs each task right away on the thread that hands it over.
 */
public enum CallerThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
