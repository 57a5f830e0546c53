/*
 * Handles one result: it reads the request type from the activity's intent and builds a preference
 * entry keyed by the widget id. Only a RESULT_OK with a known type writes that entry, scans the
 * new file and redraws the widget; the activity is finished in every case.
 */
package unnamed;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import com.google.android.apps.pixel.familyspace.widget.FamilySpaceWidgetActivity;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * Takes the camera or edit result of FamilySpaceWidgetActivity: stores the photo for the widget
 * as "path d:date" (an edit adds " d:editPath"), scans it, redraws the widget, and closes the
 * activity.
 */
public class WidgetResultCallback {
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_EDIT = 101;

    private final FamilySpaceWidgetActivity activity;

    public WidgetResultCallback(FamilySpaceWidgetActivity activity) {
        this.activity = activity;
    }

    public void onResult(Instrumentation.ActivityResult result) {
        // A type other than 100 or 101, including the default 0 when the extra is missing, leaves
        // entry null, so nothing is stored.
        int requestType = activity.getIntent().getIntExtra("extra_activity_request_type", 0);
        String newPath = null;
        String entry = null;
        if (result.getResultCode() == Activity.RESULT_OK) {
            String key = Integer.toString(activity.mAppWidgetId);
            if (requestType == REQUEST_CAMERA) {
                newPath = activity.mImagePath;
                entry = newPath + " d:" + photoDate(newPath);
            } else if (requestType == REQUEST_EDIT) {
                newPath = activity.mEditFilePath;
                // Keeps the old path and date when the stored entry splits into at least two
                // parts, so "P d:D" becomes "P d:D d:E" and a re-edit of "P d:D d:E1" becomes "P
                // d:D d:E2". An entry without " d:" falls back to the edited file's own date.
                List parts = TextSplitter.on(" d:").split(activity.mPrefs.getString(key, ""));
                String base = parts.size() >= 2 ? parts.get(0) + " d:" + parts.get(1)
                        : newPath + " d:" + photoDate(newPath);
                entry = base + " d:" + newPath;
                activity.mEditFilePath = null;
            }
            if (entry != null) {
                SharedPreferences.Editor editor = activity.mPrefs.edit().putString(key, entry);
                editor.apply();
                activity.scanImageFile(newPath);
                WidgetUtils.updateWidget(activity, activity.mAppWidgetId);
            }
        }
        activity.finish();
    }

    private String photoDate(String path) {
        // lastModified returns 0 when the file is missing or unreadable, so the current time is
        // used instead.
        long time = new File(path).lastModified();
        if (time == 0) {
            time = System.currentTimeMillis();
        }
        return DateFormat.getMediumDateFormat(activity).format(new Date(time));
    }
}
