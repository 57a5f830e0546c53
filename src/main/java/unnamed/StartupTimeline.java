package unnamed;

/**
 * When the app's start reached each point (Timestamps.now()), or null if it has not yet.
 */
public final class StartupTimeline {
    public static final StartupTimeline instance = new StartupTimeline();

    public volatile Long classLoadTime;
    public volatile Long appCreateTime;
    /** The main thread's first run after Application.onCreate. */
    public volatile Long firstMainThreadRunTime;
    public volatile Long firstActivityStartTime;
}
