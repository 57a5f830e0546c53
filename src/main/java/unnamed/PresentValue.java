/*
 * The present case of OptionalValue: orElse ignores its fallback and returns the held value, even
 * a null one.
 */
package unnamed;

public final class PresentValue extends OptionalValue {
    public final Object value;

    public PresentValue(Object value) {
        this.value = value;
    }

    @Override
    public Object orElse(Object other) {
        return value;
    }
}
