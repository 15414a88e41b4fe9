// Stand-in for the Mobile Ads SDK's MobileAds (com.google.android.gms.ads): SDK start-up.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        // No ad network to reach, so there is nothing to start.
    }
}
