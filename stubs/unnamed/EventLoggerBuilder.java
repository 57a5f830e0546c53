// Stand-in for the event logger builder of the logging service's client library (outside code).
package unnamed;

import android.content.Context;

public final class EventLoggerBuilder {
    private final String logSource;
    private EventLoggerPolicies policy = EventLoggerPolicies.STANDARD;

    public EventLoggerBuilder(Context context, String logSource) {
        this.logSource = logSource;
    }

    public EventLoggerBuilder setPolicy(EventLoggerPolicies policy) {
        this.policy = policy;
        return this;
    }

    public EventLogger build() {
        return new EventLogger(logSource, policy);
    }
}
