// Stand-in for the User Messaging Platform's ConsentRequestParameters (com.google.android.ump):
// the settings of a consent info update. No consent form exists here, so nothing of them is read.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
