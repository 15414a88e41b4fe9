// Stand-in for the Mobile Ads SDK's LoadAdError (com.google.android.gms.ads): an ad that failed to
// load, here always for lack of fill.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
}
