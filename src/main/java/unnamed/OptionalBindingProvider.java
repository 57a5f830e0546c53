package unnamed;

/**
 * Provides an optional binding that nothing binds: the absent value.
 */
public final class OptionalBindingProvider implements ccf {
    private static final OptionalValue ABSENT = new OptionalValue();

    public OptionalValue optional() {
        return ABSENT;
    }

    @Override
    public Object get() {
        return optional();
    }
}
