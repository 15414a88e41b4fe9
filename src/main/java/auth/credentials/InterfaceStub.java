package auth.credentials;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base binder stub; subclasses handle calls in handleTransaction.
 */
public class InterfaceStub extends Binder implements IInterface {
    protected InterfaceStub(String str) {
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    protected boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Subclasses must override this; the base version throws a NullPointerException.
        throw null;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above the highest user transaction code are system calls handled by Binder first.
        if (i > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // User calls must start with this interface's token, or enforceInterface throws.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(i, parcel, parcel2, i2);
    }
}
