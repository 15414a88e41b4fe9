// Stand-in for Google Sign-In's GoogleSignInClient (com.google.android.gms.auth.api.signin): starts
// an interactive sign-in, or signs in again with the remembered account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /** The sign-in screen answers this action; its reply goes to getSignedInAccountFromIntent. */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }

    /**
     * Completes at once; the SDK's task may complete later.
     */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null) {
            // 4: sign-in required, as nobody has signed in yet
            return Task.forException(new ApiException(4));
        }
        return Task.forResult(account);
    }
}
