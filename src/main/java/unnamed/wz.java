/*
 * Wraps one py instance, made at class load, in an InstanceValueProvider.
 */
package unnamed;

public final class wz {
    public static final ccf a = new InstanceValueProvider(new py());
}
