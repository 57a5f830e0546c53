/*
 * Has a single initialize step that callers run on the component.
 */
package unnamed;

public interface ComponentHandle {
    void initialize();
}
