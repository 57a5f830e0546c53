package unnamed;

import android.content.Context;

/**
 * Auth warm-up for a context: sets up the service bindings that the token fetch uses.
 */
public final class ContextTask implements Runnable {
    private final Context context;

    public ContextTask(Context context, int kind) {
        this.context = context;
    }

    @Override
    public final void run() {
        ServiceBindings.getInstance(context);
    }
}
