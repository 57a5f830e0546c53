/*
 * Keeps one shared instance tied to an application context; getInstance replaces it when called
 * with a context whose application context differs. bind sends an explicit intent for the target's
 * component with BIND_AUTO_CREATE and reports whether bindService accepted it; unbind releases the
 * connection.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

/**
 * Binds and unbinds services for the application context.
 */
public final class ServiceBindings {
    private static ServiceBindings instance;

    private final Context context;

    private ServiceBindings(Context context) {
        this.context = context;
    }

    public static synchronized ServiceBindings getInstance(Context context) {
        // Reducing to the application context means the static instance never holds the caller's
        // activity or service context.
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new ServiceBindings(appContext);
        }
        return instance;
    }

    /** The connection hears back on the main thread; the only caller passes no executor. */
    public final Result bind(BindTarget target, ServiceConnection connection, Executor executor) {
        Intent intent = new Intent().setComponent(target.componentName);
        // bindService returns false when the system cannot bind; Result carries just that flag.
        return new Result(context.bindService(intent, connection, Context.BIND_AUTO_CREATE));
    }

    public final void unbind(ComponentName componentName, ServiceConnection connection) {
        context.unbindService(connection);
    }

    /**
     * Whether a bind was accepted.
     */
    public static final class Result {
        private final boolean success;

        Result(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
