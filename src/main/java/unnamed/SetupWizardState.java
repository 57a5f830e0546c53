/*
 * Reads the setup wizard's restore and setup modes from Settings.Secure as strings, giving
 * "not_set" when the key holds no value.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

/**
 * The modes the setup wizard leaves in secure settings for other apps.
 */
public final class SetupWizardState {
    public static final String RESTORE_MODE = "setup_wizard_restore_mode";
    public static final String SETUP_MODE = "setup_wizard_setup_mode";

    private final Context context;

    public SetupWizardState(Context context) {
        this.context = context;
    }

    public String getRestoreMode() {
        return read(RESTORE_MODE);
    }

    public String getSetupMode() {
        return read(SETUP_MODE);
    }

    private String read(String key) {
        ContentResolver resolver = context.getContentResolver();
        String value = Settings.Secure.getString(resolver, key);
        // Settings.Secure.getString returns null for an absent key, so the fallback means callers
        // never get null.
        return value != null ? value : "not_set";
    }
}
