// Stand-in for the logging client of the logging service's client library (outside code): it owns
// the single background thread that log tasks run on.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LoggingClient {
    private final ExecutorService executor;

    public LoggingClient(Context context, ClientSettings settings) {
        executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "LoggingClient");
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * Runs tasks one at a time, in order, off the calling thread.
     */
    public Executor getExecutor() {
        return executor;
    }
}
