package unnamed;

/**
 * Merged factories: index 1 the present optional of its provider's value. Index 0 is the
 * monitoring library's stand-in.
 */
public final class we implements ccf {
    private final ccf provider;
    private final int index;

    public we(ccf provider, int index) {
        this.provider = provider;
        this.index = index;
    }

    public we(ccf provider, int index, Object unused) {
        this(provider, index);
    }

    @Override
    public Object get() {
        if (index == 1) {
            return new PresentValue(provider.get());
        }
        return AbsentOptional.provider.get();
    }
}
