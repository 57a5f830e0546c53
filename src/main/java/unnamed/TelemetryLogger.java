/*
 * Writes each telemetry event as one info line under the tag GoogleAuthUtil, with its code, start
 * and end times and event id.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Logs the auth telemetry events of a context.
 */
public final class TelemetryLogger {
    private static final String TAG = "GoogleAuthUtil";

    /**
     * Starts at -1; the AtomicLong lets threads read and update it without a lock.
     */
    public final AtomicLong lastFailureTime = new AtomicLong(-1L);

    public TelemetryLogger(Context context) {
    }

    public final void logEvent(int code, long startTimeMillis, long endTimeMillis, long eventId) {
        Log.i(TAG, "Telemetry event " + code + " start=" + startTimeMillis + " end=" + endTimeMillis
                + " eventId=" + eventId);
    }
}
