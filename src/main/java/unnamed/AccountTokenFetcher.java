/*
 * Binds to a remote auth service, sends one request over a raw binder transaction and returns the
 * integer status the service replies with. fetchTokenFromService drives the whole exchange. It
 * binds through ServiceBindings and blocks on a BlockingBinderConnection until a binder arrives.
 * It then wraps that binder in AuthManagerServiceProxy, transacts, and records a telemetry event
 * chosen by the status. The connection object is single-use and must be waited on off the main
 * thread. Bind, remote, timeout and interrupt failures all surface as IOException, and every exit
 * after a successful bind passes through the block that unbinds.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public final class AccountTokenFetcher {
    /**
     * Fixed package and class pair naming the token service component; nothing inside this class
     * refers to it.
     */
    public static final ComponentName getTokenComponent = new ComponentName("com.google.android.gms",
            "com.google.android.gms.auth.GetToken");

    /**
     * Returns the status as a boxed Integer despite the Object return type; tokenInfo supplies the
     * request plus the context, start time and event id used for telemetry.
     */
    public static Object fetchTokenFromService(Context context, ComponentName componentName, AuthCall tokenInfo) throws IOException {
        BlockingBinderConnection serviceConnection = new BlockingBinderConnection();
        ServiceBindings connectionManager = ServiceBindings.getInstance(context);
        boolean success;
        try {
            BindTarget bindRequest = new BindTarget(componentName);
            success = connectionManager.bind(bindRequest, serviceConnection, null).isSuccess();
        } catch (SecurityException e) {
            Log.w("GoogleAuthUtil", String.format("SecurityException while bind to auth service: %s", e.getMessage()));
            // A SecurityException raised while binding is rethrown as IOException, so callers deal
            // with a single failure type.
            throw new IOException("SecurityException while binding to Auth service.", e);
        }
        if (!success) {
            throw new IOException("Could not bind to service.");
        }
        try {
            // Waiting for the binder blocks, so a call on the main thread is refused before the
            // connection is touched.
            ThreadChecks.checkNotMainThread("BlockingServiceConnection.getService() called on main thread");
            if (serviceConnection.used) {
                throw new IllegalStateException("Cannot call get on this connection more than once");
            }
            // The connection is marked used before the wait, so a second call fails at once
            // instead of waiting for a binder that was already taken.
            serviceConnection.used = true;
            IBinder binder = (IBinder) serviceConnection.binders.take();
            AuthRequest request = tokenInfo.request;
            Context requestContext = tokenInfo.context;
            long startTimeMillis = tokenInfo.startTimeMillis;
            long eventId = tokenInfo.eventId;
            AuthManagerServiceProxy proxy = null;
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.auth.IAuthManagerService");
                // An in-process service hands back its own proxy object; otherwise a new proxy
                // wraps the remote binder.
                if (localInterface instanceof AuthManagerServiceProxy) {
                    proxy = (AuthManagerServiceProxy) localInterface;
                } else {
                    proxy = new AuthManagerServiceProxy(binder);
                }
            }
            // Transaction 9 returns a status code that is logged and returned.
            Parcel inputMarshalledParcel = proxy.obtainData();
            ParcelHelper.writeParcelable(inputMarshalledParcel, request);
            Parcel afterTransactionParcel = proxy.transactAndRead(9, inputMarshalledParcel);
            int statusCode = afterTransactionParcel.readInt();
            // The reply parcel is recycled as soon as the status is read, because nothing else is
            // read from it.
            afterTransactionParcel.recycle();
            Checks.checkNotNull(requestContext);
            TelemetryLogger logger = new TelemetryLogger(requestContext);
            long currentTime = System.currentTimeMillis();
            // A status of -1 gets its own event, and 1, 2, 4, 5 and 6 each map to a distinct event
            // code. Any other status falls back to a generic code, and the status is returned
            // unchanged whatever was logged.
            if (statusCode != -1) {
                switch (statusCode) {
                    case 1:
                        logger.logEvent(49754, startTimeMillis, currentTime, eventId);
                        break;
                    case 2:
                        logger.logEvent(49755, startTimeMillis, currentTime, eventId);
                        break;
                    default:
                        switch (statusCode) {
                            case 4:
                                logger.logEvent(49756, startTimeMillis, currentTime, eventId);
                                break;
                            case 5:
                                logger.logEvent(49758, startTimeMillis, currentTime, eventId);
                                break;
                            case 6:
                                logger.logEvent(49759, startTimeMillis, currentTime, eventId);
                                break;
                            default:
                                logger.logEvent(13, startTimeMillis, currentTime, eventId);
                                break;
                        }
                        break;
                }
            } else {
                logger.logEvent(49757, startTimeMillis, currentTime, eventId);
            }
            return statusCode;
        } catch (TimeoutException e) {
            throw new IOException("Error on service connection.", e);
        } catch (RemoteException e) {
            throw new IOException("Error on service connection.", e);
        } catch (InterruptedException e) {
            throw new IOException("Error on service connection.", e);
        } finally {
            // Unbinding here releases the binding both on success and on every exception thrown
            // after the bind.
            connectionManager.unbind(componentName, serviceConnection);
        }
    }
}
