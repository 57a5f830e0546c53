/*
 * Choices for how a detected policy violation is handled.
 */
package unnamed;

public enum ViolationAction {
    LOG_ERROR,
    REPORT_STRICT_MODE_VIOLATION,
    CRASH_APP
}
