/*
 * Wraps a binder as a client proxy tied to the auth manager service interface descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AuthManagerServiceProxy extends AidlProxy implements IInterface {
    public AuthManagerServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.auth.IAuthManagerService");
    }
}
