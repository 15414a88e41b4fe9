// Stand-in for the User Messaging Platform's ConsentInformation (com.google.android.ump): the
// app's consent state. No consent form is required here, so an update always succeeds.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentInformation {
    // Kept in the app's prefs, as consent outlives the process.
    private static final String PREFS = "consent_information";
    private static final String KEY_CAN_REQUEST_ADS = "can_request_ads";

    final Context context;

    ConsentInformation(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // Succeeds at once with no network call; the SDK calls its listener later.
        prefs().edit().putBoolean(KEY_CAN_REQUEST_ADS, true).apply();
        onSuccess.onConsentInfoUpdateSuccess();
    }

    /** False until a consent info update has succeeded. */
    public boolean canRequestAds() {
        return prefs().getBoolean(KEY_CAN_REQUEST_ADS, false);
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
