package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface: writes the interface token and reads the reply's
 * exception header.
 */
public class AidlProxy {
    private final IBinder remote;
    private final String descriptor;

    public AidlProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends the transaction and returns the reply, positioned after its exception header. The
     * data parcel is recycled; an exception written by the service is thrown as RemoteException.
     */
    public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            RemoteException remoteException = new RemoteException(e.toString());
            remoteException.initCause(e);
            throw remoteException;
        } finally {
            data.recycle();
        }
    }
}
