package com.google.android.gms.internal.ads;

/**
 * Supplies the fixed key "app_open_ad"; instances come from k11 rather than a constructor.
 */
public final class l11 implements ik4 {
    public static l11 a() {
        return k11.a();
    }

    // Ad format key for app open ads
    @Override
    public final Object b() {
        return "app_open_ad";
    }
}
