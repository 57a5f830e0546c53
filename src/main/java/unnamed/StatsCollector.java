package unnamed;

/**
 * What the monitoring config is given to collect stats with; the app collects none.
 */
public final class StatsCollector {
}
