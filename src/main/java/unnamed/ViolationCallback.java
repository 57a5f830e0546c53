/*
 * A callback of one method that takes nothing and returns nothing.
 */
package unnamed;

public interface ViolationCallback {
    void handleViolation();
}
