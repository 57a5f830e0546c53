package unnamed;

import android.content.DialogInterface;

/**
 * Cancels the dialog, so its cancel listener runs for OK as well.
 */
public class OkClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
