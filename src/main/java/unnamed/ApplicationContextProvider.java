package unnamed;

/**
 * Provides the application context of the application-context module.
 */
public final class ApplicationContextProvider implements ccf {
    private final yo module;

    public ApplicationContextProvider(yo module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.a;
    }
}
