// Stand-in for Play Games' Games (com.google.android.gms.games): the entry point for a player's
// leaderboards client.
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {
    private Games() {
    }

    // The stand-in board is shared by all players, so the account is not needed.
    public static LeaderboardsClient getLeaderboardsClient(Context context, GoogleSignInAccount account) {
        return new LeaderboardsClient(context.getApplicationContext());
    }
}
