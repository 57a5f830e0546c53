package unnamed;

public final class wf {
    /**
     * The provider of the absent OptionalValue.
     */
    public static final ccf a = new OptionalBindingProvider();
}
