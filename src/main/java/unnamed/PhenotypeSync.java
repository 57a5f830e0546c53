package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * Copies this package's committed flags from the flag service's content provider into
 * {@link FamilySpaceFlags#values}. The rows of content://AUTHORITY/committed/PACKAGE are
 * (name, value) pairs. With no service, no answer or a failure, the stored values stay.
 */
public final class PhenotypeSync {
    public static final String AUTHORITY = "phenotype.flags";
    public static final String[] COLUMNS = {"name", "value"};

    public static void syncFlags(Context context) {
        Uri uri = new Uri.Builder().scheme("content").authority(AUTHORITY)
                .appendPath("committed").appendPath(context.getPackageName()).build();
        try (Cursor cursor = context.getContentResolver().query(uri, COLUMNS, null, null, null)) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String value = cursor.getString(1);
                if (name != null && value != null) {
                    FamilySpaceFlags.values.put(name, value);
                }
            }
        } catch (RuntimeException e) {
            Log.w("PhenotypeSync", "Flag sync failed", e);
        }
    }
}
