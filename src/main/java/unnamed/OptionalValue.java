package unnamed;

/**
 * An optional binding. This base class is the absent value; PresentValue holds one.
 */
public class OptionalValue {
    public Object orElse(Object other) {
        return other;
    }
}
