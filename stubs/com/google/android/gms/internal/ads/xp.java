// Stand-in for the ads library's parcel helper that writes an interface as its binder.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

final class xp {
    static void f(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }
}
