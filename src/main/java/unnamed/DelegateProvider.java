package unnamed;

/**
 * A provider that delegates to a target set once, after construction, to close a cycle.
 */
public final class DelegateProvider implements ccf {
    public ccf delegate;

    @Override
    public Object get() {
        return delegate.get();
    }
}
