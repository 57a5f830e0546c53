/*
 * One method that is handed a SetupWizardEventsReceiver; implementations decide what it sets on
 * the receiver.
 */
package unnamed;

import com.google.android.apps.pixel.familyspace.receivers.SetupWizardEventsReceiver;

public interface ReceiverInjector {
    void injectSetupWizardEventsReceiver(SetupWizardEventsReceiver receiver);
}
