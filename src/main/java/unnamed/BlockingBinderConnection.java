/*
 * Turns the asynchronous bind callback into a blocking wait: onServiceConnected puts the binder
 * into a queue, and a waiting thread takes it within ten seconds. A disconnect adds nothing to the
 * queue.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A ServiceConnection that hands the connected service's binder to a thread waiting in
 * binders.take().
 */
public final class BlockingBinderConnection implements ServiceConnection {
    public boolean used;
    public final BinderQueue binders = new BinderQueue();

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // A null binder is dropped, so the waiter times out instead of receiving null;
        // LinkedBlockingQueue would reject null anyway.
        if (service != null) {
            binders.queue.add(service);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }

    /**
     * Waits at most TIMEOUT_MILLIS for the binder.
     */
    public static final class BinderQueue {
        public static final long TIMEOUT_MILLIS = 10000L;
        final LinkedBlockingQueue queue = new LinkedBlockingQueue();

        public Object take() throws InterruptedException, TimeoutException {
            // poll gives null when 10000 ms pass with no binder, and that null becomes a
            // TimeoutException.
            Object binder = queue.poll(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            if (binder == null) {
                throw new TimeoutException("Timed out waiting for the service connection");
            }
            return binder;
        }
    }
}
