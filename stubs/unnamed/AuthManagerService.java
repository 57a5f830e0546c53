package unnamed;

import android.accounts.Account;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device's auth service, the "com.google.android.auth.IAuthManagerService" binder
 * that AccountTokenFetcher binds to. It answers transaction 9 with the status its host side gives
 * it and keeps the account of each request it got. The host side (a test, the start example)
 * binds it to AccountTokenFetcher.getTokenComponent through Robolectric.
 */
public final class AuthManagerService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.auth.IAuthManagerService";
    public static final int TRANSACTION_REQUEST = 9;

    public volatile int status;
    public final List<Account> requests = new CopyOnWriteArrayList<>();

    public AuthManagerService(int status) {
        super(DESCRIPTOR);
        this.status = status;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != TRANSACTION_REQUEST) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        requests.add(data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null);
        reply.writeNoException();
        reply.writeInt(status);
        return true;
    }
}
