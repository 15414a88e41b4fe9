// Stand-in for the Mobile Ads SDK's AdView (com.google.android.gms.ads): the banner that the
// layouts declare.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {
    // Called by the layout inflater for <com.google.android.gms.ads.AdView .../>.
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
