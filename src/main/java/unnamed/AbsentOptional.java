package unnamed;

public final class AbsentOptional {
    /**
     * The provider of the absent OptionalValue.
     */
    public static final ccf provider = new OptionalBindingProvider();
}
