// Stand-in for the Mobile Ads SDK's AdRequest (com.google.android.gms.ads): the request a banner or
// interstitial loads with. No ad network exists here, so it carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
