// Stand-in for the Mobile Ads SDK's AdRequest (com.google.android.gms.ads): the request a banner or
// interstitial loads with. No ad network exists here, so it carries nothing.
package com.google.android.gms.ads;

// Not final, so that the app's ads.AdRequest can stand for it in loadAd.
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
