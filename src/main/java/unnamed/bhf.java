package unnamed;

import android.content.Context;

/**
 * Merged factories: index 0 the SetupWizardState over the app context. Index 1 is the monitoring
 * library's stand-in.
 */
public final class bhf implements ccf {
    private final ccf provider;
    private final int index;

    public bhf(ccf provider, int index) {
        this.provider = provider;
        this.index = index;
    }

    @Override
    public Object get() {
        if (index == 0) {
            return new SetupWizardState((Context) provider.get());
        }
        return AbsentOptional.provider.get();
    }
}
