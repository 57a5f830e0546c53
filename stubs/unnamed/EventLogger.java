// Stand-in for the event logger of the logging service's client library (outside code): each
// event it gets is written, with its log source, policy and fields, to the Android log.
package unnamed;

import android.util.Log;


public final class EventLogger {
    private static final String TAG = "EventLogger";

    private final String logSource;
    private final EventLoggerPolicies policy;

    EventLogger(String logSource, EventLoggerPolicies policy) {
        this.logSource = logSource;
        this.policy = policy;
    }

    /**
     * Writes the event's fields (its toString) under this logger's log source.
     */
    public void log(Object event) {
        Log.i(TAG, "logSource=" + logSource + " policy=" + policy + " event=" + event);
    }
}
