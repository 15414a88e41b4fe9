/*
 * Client-side proxy for the service broker interface. registerCallbacks writes the interface
 * token, then the callback's binder (or null), then a 1 or 0 presence marker followed by the
 * request when one is present. It sends the call as a blocking transaction and rethrows any
 * exception written into the reply.
 */
package common.service;

import android.os.IBinder;
import android.os.Parcel;

final class ServiceBrokerProxy implements ServiceBroker {
    private final IBinder binder;

    ServiceBrokerProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override // common.service.ServiceBroker
    public final void registerCallbacks(ClientCallback clientCallback, ServiceRequest serviceRequest) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(clientCallback != null ? clientCallback.asBinder() : null);
                // The 1 or 0 marker tells the receiver whether a serialized request follows.
                if (serviceRequest != null) {
                    data.writeInt(1);
                    ParcelWriter.writeToParcel(serviceRequest, data, 0);
                } else {
                    data.writeInt(0);
                }
                this.binder.transact(46, data, reply, 0);
                // The finally recycles both parcels whether the call succeeds or throws.
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked RemoteException included, is rethrown unchanged even though
            // the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown without a
        // ClassCastException. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
