package unnamed;

/**
 * A provider of one binding of the object graph.
 */
public interface ValueProvider {
    Object get();
}
