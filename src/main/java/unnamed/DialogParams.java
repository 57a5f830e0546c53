/*
 * A mutable holder of dialog settings; only the context is fixed, and DialogBuilder reads the rest
 * when create() runs.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public class DialogParams {
    public final Context context;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public DialogInterface.OnCancelListener onCancelListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
