// Stand-in for the Mobile Ads SDK's BaseAdView (com.google.android.gms.ads): a banner's frame in
// the layout. No ad network exists here, so loading leaves it empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // No fill: the banner shows nothing.
    }
}
