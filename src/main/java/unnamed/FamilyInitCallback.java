/*
 * Writes the outcome of the family init future to logcat under a fixed tag: the returned status at
 * info level on success, and the throwable with its stack trace at error level on failure.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.pixel.familyspace.providers.FamilySpaceLayoutProvider;

/**
 * Logs how the family init task ended, under the layout provider's tag.
 */
public final class FamilyInitCallback implements FutureCallback {
    private static final String TAG = "FamilySpaceLayoutProvider";

    public FamilyInitCallback(FamilySpaceLayoutProvider provider) {
    }

    @Override
    public final void onSuccess(Object result) {
        Log.i(TAG, "Family space init finished with status " + result);
    }

    @Override
    public final void onFailure(Throwable t) {
        Log.e(TAG, "Family space init failed", t);
    }
}
