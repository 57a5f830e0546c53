/*
 * Owns a fragment store; isLoggable checks the "FragmentManager" log tag at the given level.
 */
package unnamed;

import android.util.Log;

final class FragmentManager {
    public final FragmentStore fragmentStore = new FragmentStore();

    static boolean isLoggable(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
