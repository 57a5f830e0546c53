package unnamed;

import android.content.Context;

/**
 * Keeps the application context for flag reads. Only the first call stores it.
 */
public final class PhenotypeFlagsInit {
    public static volatile Context context;

    public static void initialize(Context context) {
        if (PhenotypeFlagsInit.context == null) {
            synchronized (PhenotypeFlagsInit.class) {
                if (PhenotypeFlagsInit.context == null) {
                    PhenotypeFlagsInit.context = context.getApplicationContext();
                }
            }
        }
    }
}
