/*
 * Base class for service-side binders. The constructor registers the object as the local interface
 * for its descriptor, so queryLocalInterface in the same process returns it. onTransact checks the
 * token, then routes user calls to handleTransaction.
 */
package auth.credentials;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
    protected InterfaceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Subclasses must override this; the base version throws a NullPointerException.
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the highest user transaction code are system calls handled by Binder first.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException when the caller's interface token does not match this
            // binder's descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(code, data, reply, flags);
    }
}
