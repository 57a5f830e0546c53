package unnamed;

/**
 * Stores the timestamp given at construction, not the time of failure.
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
        this.holder.lastFailureTime.set(this.timestamp);
    }
}
