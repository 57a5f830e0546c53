package unnamed;

import android.util.Log;

/**
 * An error entry for the Android log. Its tag is the simple name of the log site's class, or the
 * logger's tag when no site is given.
 */
public final class LogContext implements LogApi {
    private String tag;
    private Throwable cause;

    LogContext(String tag) {
        this.tag = tag;
    }

    /** An entry starts with the logger's defaults, so there is nothing to add. */
    @Override
    public LogApi withDefaults() {
        return this;
    }

    @Override
    public LogApi withCause(Throwable cause) {
        this.cause = cause;
        return this;
    }

    @Override
    public LogApi withLogSite(String className, String methodName, int line, String fileName) {
        tag = className.substring(className.lastIndexOf('/') + 1);
        return this;
    }

    @Override
    public void log(String message) {
        Log.e(tag, message, cause);
    }
}
