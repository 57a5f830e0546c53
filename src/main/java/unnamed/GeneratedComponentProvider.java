/*
 * Gives access to the object graph; HiltInternal casts it to an entry point type.
 */
package unnamed;

public interface GeneratedComponentProvider {
    Object generatedComponent();
}
