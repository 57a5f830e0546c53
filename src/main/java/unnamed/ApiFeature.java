package unnamed;

/**
 * A named feature of a service API, at a version.
 */
public final class ApiFeature {
    public final String name;
    public final long version;
    public final boolean enabled;

    public ApiFeature(String name, long version, boolean enabled) {
        this.name = name;
        this.version = version;
        this.enabled = enabled;
    }
}
