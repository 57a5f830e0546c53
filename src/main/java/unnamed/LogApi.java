package unnamed;

/**
 * One log entry being built; log(message) writes it.
 */
public interface LogApi {
    LogApi withDefaults();

    LogApi withCause(Throwable cause);

    LogApi withLogSite(String className, String methodName, int line, String fileName);

    void log(String message);
}
