package unnamed;

import android.content.Context;

/**
 * One request to the auth service, with the telemetry data of its event.
 */
public final class AuthCall {
    public final AuthRequest request;
    public final Context context;
    public final long startTimeMillis;
    public final long eventId;

    public AuthCall(AuthRequest request, Context context, long startTimeMillis, long eventId) {
        this.request = request;
        this.context = context;
        this.startTimeMillis = startTimeMillis;
        this.eventId = eventId;
    }
}
