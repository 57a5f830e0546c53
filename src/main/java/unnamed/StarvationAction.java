/*
 * Choices for reacting when the thread count crosses the starvation threshold.
 */
package unnamed;

public enum StarvationAction {
    LOG_ERROR,
    CRASH_APP
}
