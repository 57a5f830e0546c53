package unnamed;

/**
 * A child component that shares the app's graph.
 */
public final class cbj {
    private final FamilySpaceAppComponent component;

    public cbj(FamilySpaceAppComponent component) {
        this.component = component;
    }
}
