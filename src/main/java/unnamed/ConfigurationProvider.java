/*
 * Supplies the WorkConfiguration; the implementation decides where it comes from.
 */
package unnamed;

public interface ConfigurationProvider {
    WorkConfiguration getConfiguration();
}
