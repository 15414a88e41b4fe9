// Stand-in for Google Sign-In's GoogleSignIn (com.google.android.gms.auth.api.signin): makes
// clients, reads a sign-in reply and remembers the last signed-in account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    /** The action of the sign-in intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.SIGN_IN";
    /** The extra of a sign-in reply that names the account (its id); no extra means cancelled. */
    public static final String EXTRA_ACCOUNT_ID = "com.google.android.gms.auth.api.signin.ACCOUNT_ID";

    // The account is kept in the app's prefs, as sign-in outlives the process.
    private static final String PREFS = "google_sign_in";
    private static final String KEY_ACCOUNT_ID = "account_id";

    // A sign-in reply comes without a context, so it is remembered in the app whose client asked.
    private static Context appContext;

    private GoogleSignIn() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The options are ignored here.
     */
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        appContext = context.getApplicationContext();
        return new GoogleSignInClient(appContext);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String id = prefs(context).getString(KEY_ACCOUNT_ID, null);
        return id == null ? null : new GoogleSignInAccount(id);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT_ID);
        if (id == null) {
            // 12501: the user cancelled the sign-in
            return Task.forException(new ApiException(12501));
        }
        // Uses the context saved by getClient, which is null until getClient has run; the SDK
        // needs no client first.
        prefs(appContext).edit().putString(KEY_ACCOUNT_ID, id).apply();
        return Task.forResult(new GoogleSignInAccount(id));
    }
}
