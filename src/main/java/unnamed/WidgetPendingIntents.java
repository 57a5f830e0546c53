package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class WidgetPendingIntents {
    private WidgetPendingIntents() {
    }

    /**
     * An immutable activity PendingIntent. An older one with the same request code and an equal
     * intent takes this intent's extras; the older one stays valid, since the portrait and
     * landscape views of a widget share it.
     */
    public static PendingIntent getActivity(Context context, int requestCode, Intent intent) {
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
