// Stand-in for the Mobile Ads SDK's FullScreenContentCallback (com.google.android.gms.ads): events
// of a full-screen ad; a caller overrides the ones it needs.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
