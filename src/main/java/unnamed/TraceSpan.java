package unnamed;

/**
 * A named span of traced work, inside its parent span (null at the root).
 */
public interface TraceSpan {
    TraceSpan parent();

    String name();
}
