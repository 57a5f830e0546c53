package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the device's flag service, which the app reads through its content provider.
 * Committed values go in with insert(content://phenotype.flags/committed/PACKAGE, {name, value});
 * query of the same uri answers them as (name, value) rows.
 */
public class FlagServiceProvider extends ContentProvider {
    private final Map<String, Map<String, String>> committed = new ConcurrentHashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    private static String packageOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() != 2 || !"committed".equals(segments.get(0))) {
            throw new IllegalArgumentException("Unknown uri: " + uri);
        }
        return segments.get(1);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        committed.computeIfAbsent(packageOf(uri), p -> new ConcurrentHashMap<>())
                .put(values.getAsString("name"), values.getAsString("value"));
        return uri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"name", "value"});
        Map<String, String> flags = committed.get(packageOf(uri));
        if (flags != null) {
            for (Map.Entry<String, String> flag : flags.entrySet()) {
                cursor.addRow(new Object[] {flag.getKey(), flag.getValue()});
            }
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Map<String, String> flags = committed.remove(packageOf(uri));
        return flags != null ? flags.size() : 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
