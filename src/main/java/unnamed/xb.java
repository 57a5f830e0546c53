/*
 * Wraps one qu instance, made at class load, in an InstanceValueProvider.
 */
package unnamed;

public final class xb {
    public static final ccf a = new InstanceValueProvider(new qu());
}
