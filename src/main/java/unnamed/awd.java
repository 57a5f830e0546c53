/*
 * An interface of one method, e, that takes nothing and returns nothing.
 */
package unnamed;

public interface awd {
    void e();
}
