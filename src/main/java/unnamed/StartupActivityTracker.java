/*
 * Writes firstActivityStartTime the first time any activity starts, unless a time is already
 * there, then unregisters itself; every other callback does nothing. The application passed in
 * must be the one it is registered with for the unregister to take effect.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Records the start of the app's first activity on the timeline, then stops listening.
 */
public final class StartupActivityTracker implements Application.ActivityLifecycleCallbacks {
    private final StartupTimeline timeline;
    private final Application application;

    public StartupActivityTracker(StartupTimeline timeline, Application application) {
        this.timeline = timeline;
        this.application = application;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A time set earlier is kept; only a null field is filled.
        if (timeline.firstActivityStartTime == null) {
            timeline.firstActivityStartTime = Timestamps.now();
        }
        // Runs whether or not the time was just written, so this callback fires at most once per
        // registration.
        application.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
