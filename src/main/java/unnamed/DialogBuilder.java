/*
 * Collects dialog settings in a mutable DialogParams and builds an AlertDialog from them on
 * create(). Callers fill params between construction and create.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Builds an AlertDialog in the given theme from its params.
 */
public class DialogBuilder {
    public final DialogParams params;
    private final int themeResId;

    public DialogBuilder(Context context, int themeResId) {
        this.params = new DialogParams(context);
        this.themeResId = themeResId;
    }

    public AlertDialog create() {
        // Each call builds a new dialog from the params as they are now, so later edits do not
        // reach dialogs already built.
        return new AlertDialog.Builder(params.context, themeResId)
                .setMessage(params.message)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setOnCancelListener(params.onCancelListener)
                .create();
    }
}
