package auth.credentials;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base binder proxy that writes the interface descriptor into each request.
 */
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
        Parcel parcelObtain = Parcel.obtain();
        // The token must lead the parcel so the remote stub's interface check passes.
        parcelObtain.writeInterfaceToken(this.descriptor);
        return parcelObtain;
    }

    /**
     * Takes ownership of the request parcel: it is recycled here whether or not the call succeeds.
     */
    protected final void transact(int i, Parcel parcel) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, parcelObtain, 0);
            // Rethrows an exception the remote side wrote into the reply.
            parcelObtain.readException();
        } finally {
            parcel.recycle();
            parcelObtain.recycle();
        }
    }
}
