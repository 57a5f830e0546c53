/*
 * Shares one Boolean thread-local whose initial value per thread comes from ThreadFilterFlag.
 */
package unnamed;

public final class ThreadFlagHolder {
    public static final ThreadLocal flag = new ThreadFilterFlag();
}
