package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A dialog's cancel action on an activity; action 0 (the one in use) finishes the activity.
 */
public class DialogCancelListener implements DialogInterface.OnCancelListener {
    private final Activity activity;
    private final int action;

    public DialogCancelListener(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (action == 0) {
            activity.finish();
        }
    }
}
