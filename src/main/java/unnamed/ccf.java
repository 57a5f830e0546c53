package unnamed;

/**
 * The object graph's provider type: a bare alias of ValueProvider.
 */
public interface ccf extends ValueProvider {
}
