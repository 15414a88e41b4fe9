// Stand-in for the ads library's flag retriever interface, sent over the binder by o00.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface hf0 extends IInterface {
}
