/*
 * Each new key gets the next request code, so registerKey must run before launch for that key.
 * dispatchResult maps a request code back to its key and either hands the result to the key's live
 * observer or stores it in pendingResults. unregister drops every entry for the key in every map
 * and clears its lifecycle container's observers.
 */
package unnamed;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each result key its own request code, starts activities for a key, and routes the
 * results back to the key's live observer (or holds them until it is started).
 */
public class ResultRegistry {
    /**
     * The first key registered gets 0x10000 (65536), the next 65537, and so on.
     */
    private static final int INITIAL_REQUEST_CODE = 0x10000;

    public final Map keyToLifecycleContainers = new HashMap();
    final Map liveObservers = new HashMap();
    final Map pendingResults = new HashMap();
    private final Map keyToRequestCode = new HashMap();
    private final Map requestCodeToKey = new HashMap();
    private final Activity activity;
    private int nextRequestCode = INITIAL_REQUEST_CODE;

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public void registerKey(String key) {
        // Registering a key twice keeps its first code and does not use up a new one.
        if (keyToRequestCode.containsKey(key)) {
            return;
        }
        int requestCode = nextRequestCode++;
        keyToRequestCode.put(key, requestCode);
        // Both directions are stored so dispatchResult can find the key from the code the activity
        // hands back.
        requestCodeToKey.put(requestCode, key);
    }

    public void launch(String key, StartForResultContract contract, Intent input) {
        Integer requestCode = (Integer) keyToRequestCode.get(key);
        if (requestCode == null) {
            throw new IllegalStateException("Attempting to launch an unregistered key " + key);
        }
        // The contract builds the intent; StartForResultContract passes the input through
        // unchanged.
        activity.startActivityForResult(contract.createIntent(input), requestCode);
    }

    /** Returns false when no key owns the request code. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = (String) requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        LifecycleResultObserver observer = (LifecycleResultObserver) liveObservers.get(key);
        if (observer != null) {
            observer.deliver(resultCode, data);
        } else {
            // A second result arriving before an observer is live replaces the first one for that
            // key.
            pendingResults.put(key, new Instrumentation.ActivityResult(resultCode, data));
        }
        return true;
    }

    public void unregister(String key) {
        // The removed code is needed to drop the reverse entry, so the key's code can no longer
        // route results.
        Object requestCode = keyToRequestCode.remove(key);
        if (requestCode != null) {
            requestCodeToKey.remove(requestCode);
        }
        liveObservers.remove(key);
        pendingResults.remove(key);
        LifecycleObservers container = (LifecycleObservers) keyToLifecycleContainers.remove(key);
        if (container != null) {
            container.clearObservers();
        }
    }
}
