/*
 * Copies each Activity lifecycle callback into a LifecycleTracker and offers activity results to
 * the registry first. State goes up after the super call on create, start and resume, and down
 * before it on pause, stop and destroy, so observers see a state only while the activity is in it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * An activity with a lifecycle tracker and a result registry that receives its activity results.
 */
public class BaseComponentActivity extends Activity {
    public final ResultRegistry activityResultRegistry = new ResultRegistry(this);
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    private final LifecycleTracker lifecycleTracker = new LifecycleTracker();

    public LifecycleTracker getLifecycleTracker() {
        return lifecycleTracker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleTracker.setState(LifecycleState.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleTracker.setState(LifecycleState.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleTracker.setState(LifecycleState.RESUMED);
    }

    @Override
    protected void onPause() {
        // Pausing falls back to STARTED, not CREATED, because a paused activity is still started
        // but no longer resumed.
        lifecycleTracker.setState(LifecycleState.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleTracker.setState(LifecycleState.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleTracker.setState(LifecycleState.DESTROYED);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that the registry does not claim reach the framework's default handling.
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
