package unnamed;

/**
 * A provider that delegates to a target set once, after construction, to close a cycle.
 */
public final class cbz implements ccf {
    public ccf a;

    @Override
    public Object get() {
        return a.get();
    }
}
