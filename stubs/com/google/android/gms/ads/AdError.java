// Stand-in for the Mobile Ads SDK's AdError (com.google.android.gms.ads): why an ad failed. The
// app never reads its details, so it has none.
package com.google.android.gms.ads;

public class AdError {
}
