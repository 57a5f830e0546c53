package unnamed;

import android.app.Instrumentation;
import android.content.Intent;

/**
 * Delivers the results of one key to its callback while the lifecycle is started; stopped, the
 * results are held by the registry; destroyed, the key is dropped.
 */
public class LifecycleResultObserver {
    private final ResultRegistry registry;
    private final String key;
    private final WidgetResultCallback callback;
    private final StartForResultContract contract;

    public LifecycleResultObserver(ResultRegistry registry, String key, WidgetResultCallback callback,
            StartForResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    public void onStateChanged(LifecycleState state) {
        if (state.isAtLeast(LifecycleState.STARTED)) {
            registry.liveObservers.put(key, this);
            Instrumentation.ActivityResult held =
                    (Instrumentation.ActivityResult) registry.pendingResults.remove(key);
            if (held != null) {
                deliver(held.getResultCode(), held.getResultData());
            }
        } else if (state == LifecycleState.DESTROYED) {
            registry.unregister(key);
        } else {
            registry.liveObservers.remove(key);
        }
    }

    public void deliver(int resultCode, Intent data) {
        callback.onResult(contract.parseResult(resultCode, data));
    }
}
