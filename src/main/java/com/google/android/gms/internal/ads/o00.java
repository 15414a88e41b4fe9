/*
 * Client-side Binder proxy for the interface descriptor given to the superclass; D3 fills a fresh
 * request parcel through xp.f with the retriever and sends it as transaction code 1.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import auth.credentials.InterfaceProxy;

public final class o00 extends InterfaceProxy {
    o00(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
    }

    public final void D3(hf0 retriever) throws RemoteException {
        Parcel parcel = newRequestParcel();
        xp.f(parcel, retriever);
        transact(1, parcel);
    }
}
