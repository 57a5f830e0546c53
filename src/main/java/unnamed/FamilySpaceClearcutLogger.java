package unnamed;

import android.content.Context;

/**
 * The app's client of the logging service: the event logger that writes its events and the
 * logging client whose executor runs them. WidgetUtils creates the single instance under LOCK.
 */
public final class FamilySpaceClearcutLogger {
    public static final Object LOCK = new Object();
    public static volatile FamilySpaceClearcutLogger instance;

    public final Context context;
    public final EventLogger eventLogger;
    public final LoggingClient taskRunner;

    public FamilySpaceClearcutLogger(Context context, EventLogger eventLogger, LoggingClient taskRunner) {
        this.context = context;
        this.eventLogger = eventLogger;
        this.taskRunner = taskRunner;
    }
}
