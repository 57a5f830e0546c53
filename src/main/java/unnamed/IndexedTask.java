/*
 * Runs one of two actions chosen by index and casts the target to the type that action needs; any
 * other index does nothing.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Index 16 records the main thread's first run on the timeline (target: StartupTimeline); index 4
 * clears every SharedPreferences file of the app (target: a Context).
 */
public final class IndexedTask implements Runnable {
    private final Object target;
    private final int index;

    public IndexedTask(Object target, int index, Object unused) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 4:
                clearSharedPreferences((Context) target);
                break;
            case 16:
                StartupTimeline timeline = (StartupTimeline) target;
                // Only the first run records a time; later runs keep it, so the value marks the
                // first main-thread run.
                if (timeline.firstMainThreadRunTime == null) {
                    timeline.firstMainThreadRunTime = Timestamps.now();
                }
                break;
            default:
                break;
        }
    }

    private static void clearSharedPreferences(Context context) {
        File[] files = new File(context.getDataDir(), "shared_prefs").listFiles();
        // listFiles gives null when the directory is missing or unreadable, and then there is
        // nothing to clear.
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            // Only .xml files map to preference names: "settings.xml" drops its four-character
            // suffix and becomes "settings".
            if (name.endsWith(".xml")) {
                // commit writes synchronously, so every file is cleared when run returns.
                context.getSharedPreferences(name.substring(0, name.length() - 4), Context.MODE_PRIVATE)
                        .edit().clear().commit();
            }
        }
    }
}
