package unnamed;

/**
 * A provider that keeps the first value it creates (single check: racing threads may each create
 * one, and one of them is kept).
 */
public final class cci implements ccf {
    private static final Object UNSET = new Object();
    private final ccf provider;
    private volatile Object instance = UNSET;

    private cci(ccf provider) {
        this.provider = provider;
    }

    public static ccf a(ccf provider) {
        return provider instanceof cci || provider instanceof cca ? provider : new cci(provider);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            result = provider.get();
            instance = result;
        }
        return result;
    }
}
