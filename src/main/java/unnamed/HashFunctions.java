/*
 * The default hash function: SHA-256, keeping all 32 digest bytes.
 */
package unnamed;

public final class HashFunctions {
    public static final HashFunctionType defaultFunction = new HashFunctionType("SHA-256", 32);
}
