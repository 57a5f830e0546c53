/*
 * A receiver base with a volatile injected flag and a lock object for its subclasses.
 */
package unnamed;

import android.content.BroadcastReceiver;

public abstract class Hilt_SetupWizardEventsReceiver extends BroadcastReceiver {
    protected volatile boolean injected;
    protected final Object injectedLock = new Object();
}
