/*
 * An interface of one method, f, that takes nothing and returns a cbj.
 */
package unnamed;

public interface cbd {
    cbj f();
}
