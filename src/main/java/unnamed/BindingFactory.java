package unnamed;

/**
 * A provider that creates its binding on each get.
 */
public interface BindingFactory extends ValueProvider {
}
