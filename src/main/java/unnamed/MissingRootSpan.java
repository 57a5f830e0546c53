package unnamed;

/**
 * A span for work that runs with no root trace around it.
 */
public final class MissingRootSpan implements TraceSpan {
    private final String name;

    public MissingRootSpan(String name) {
        this.name = name;
    }

    @Override
    public TraceSpan parent() {
        return null;
    }

    @Override
    public String name() {
        return name;
    }
}
