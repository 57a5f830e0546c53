package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stores the timestamp given at construction, not the time of failure. The holder's
 * lastFailureTime must be an AtomicLong.
 */
public final class FailureTimestampListener implements FailureListener {
    public final TelemetryLogger holder;
    public final long timestamp;

    public FailureTimestampListener(TelemetryLogger holder, long timestamp) {
        this.holder = holder;
        this.timestamp = timestamp;
    }

    @Override
    public final void onFailure(Exception e) {
        AtomicLong value = (AtomicLong) this.holder.lastFailureTime;
        value.set(this.timestamp);
    }
}
