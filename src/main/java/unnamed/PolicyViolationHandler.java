/*
 * Wraps an optional ViolationAction; handleViolation reads it and requires the wrapper to be a
 * PresentValue.
 */
package unnamed;

public final class PolicyViolationHandler implements ViolationCallback {
    public final OptionalValue delegate;

    public PolicyViolationHandler(OptionalValue delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void handleViolation() {
        ViolationAction action = (ViolationAction) ((PresentValue) this.delegate).value;
    }
}
