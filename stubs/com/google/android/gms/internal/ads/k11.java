// Stand-in for the ads library's holder of the one l11.
package com.google.android.gms.internal.ads;

final class k11 {
    private static final l11 INSTANCE = new l11();

    static l11 a() {
        return INSTANCE;
    }
}
