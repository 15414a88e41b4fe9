package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Client-side proxy that sends calls over a Binder to a remote flag retriever supplier.
 */
public final class o00 extends vp {
    o00(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
    }

    /**
     * Writes the retriever into a parcel and sends it as transaction code 1.
     */
    public final void D3(hf0 retriever) {
        Parcel parcel = n0();
        xp.f(parcel, retriever);
        V0(1, parcel);
    }
}
