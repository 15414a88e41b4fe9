// Stand-in for Google Sign-In's GoogleSignInOptions (com.google.android.gms.auth.api.signin): what
// a sign-in asks for. Only the games sign-in exists here, so options carry no settings.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {
        private final GoogleSignInOptions options;

        public Builder(GoogleSignInOptions options) {
            this.options = options;
        }

        // Nothing can be added, so the result is the options started from.
        public GoogleSignInOptions build() {
            return options;
        }
    }
}
