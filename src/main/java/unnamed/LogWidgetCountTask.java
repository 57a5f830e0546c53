/*
 * Keeps the logger and the metrics message so the log call can run later, on whichever thread or
 * executor runs this task.
 */
package unnamed;

/**
 * Logs one WidgetCountMetrics event through the logger's event logger.
 */
public final class LogWidgetCountTask implements Runnable {
    private final FamilySpaceClearcutLogger logger;
    private final WidgetCountMetrics metrics;

    public LogWidgetCountTask(FamilySpaceClearcutLogger logger, WidgetCountMetrics metrics) {
        this.logger = logger;
        this.metrics = metrics;
    }

    @Override
    public void run() {
        // eventLogger is read when the task runs, not when it is built.
        logger.eventLogger.log(metrics);
    }
}
