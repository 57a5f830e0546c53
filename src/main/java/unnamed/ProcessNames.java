package unnamed;

import android.app.Application;

/**
 * What the app found out about its process; each value is worked out once per process.
 */
public final class ProcessNames {
    public static Boolean auxiliaryProcess;
    /** The process name from its first colon, "" for the main process. */
    public static String processSuffix;

    private ProcessNames() {
    }

    public static String currentProcessName() {
        return Application.getProcessName();
    }
}
