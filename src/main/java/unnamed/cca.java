/*
 * A get that finds the value unset takes the lock and checks again, so only one thread runs the
 * wrapped provider. Later gets read the volatile field without locking, and a null result is kept
 * like any other value.
 */
package unnamed;

/**
 * A provider that creates its value once and returns the same instance after (double-checked,
 * thread-safe).
 */
public final class cca implements ccf {
    private static final Object UNSET = new Object();
    private volatile ccf provider;
    private volatile Object instance = UNSET;

    private cca(ccf provider) {
        this.provider = provider;
    }

    public static ccf c(ccf provider) {
        return provider instanceof cca ? provider : new cca(provider);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    instance = result;
                    // The provider is never called again, so dropping it lets whatever it holds be
                    // collected.
                    provider = null;
                }
            }
        }
        return result;
    }
}
