// Stand-in for the User Messaging Platform's UserMessagingPlatform (com.google.android.ump): the
// entry point for consent info and the consent form.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    /** One per process: a new application (a new process, or a new test) gets a new one. */
    public static ConsentInformation getConsentInformation(Context context) {
        Context app = context.getApplicationContext();
        if (consentInformation == null || consentInformation.context != app) {
            consentInformation = new ConsentInformation(app);
        }
        return consentInformation;
    }

    /** No consent form is required here, so the form is dismissed at once without error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        // Called before this method returns; the SDK calls it later.
        listener.onConsentFormDismissed(null);
    }

    // Nested here rather than in a ConsentForm type, which nothing else would need.
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
