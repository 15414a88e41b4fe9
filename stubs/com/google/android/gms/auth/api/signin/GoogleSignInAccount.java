// Stand-in for Google Sign-In's GoogleSignInAccount (com.google.android.gms.auth.api.signin): a
// signed-in player, known by id.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String id;

    GoogleSignInAccount(String id) {
        this.id = id;
    }
}
