package unnamed;

/**
 * A provider that is also a factory.
 */
public interface ccb extends ccf, BindingFactory {
}
