/*
 * Base class for client-side binder proxies. A subclass takes a parcel already headed with the
 * interface token from newRequestParcel, adds its arguments and hands it to transact.
 */
package auth.credentials;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected InterfaceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    protected final void transact(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes a blocking call; readException rethrows any exception the remote side
            // wrote. The finally recycles both parcels, so the caller must not touch the request
            // parcel afterwards.
            this.binder.transact(code, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }
}
