package unnamed;

import android.content.Context;

/**
 * A dialog builder in the device's light alert dialog theme.
 */
public class MaterialDialogBuilder extends DialogBuilder {
    public MaterialDialogBuilder(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
    }
}
