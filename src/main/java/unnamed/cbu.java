package unnamed;

/**
 * Marks the app's generated component.
 */
public interface cbu {
}
