// Stand-in for Play Games' LeaderboardsClient (com.google.android.gms.games): submits and loads
// scores. Each leaderboard here keeps only its best score, in the app's prefs.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.List;

public final class LeaderboardsClient {
    /** The action of the leaderboard screen's intent. */
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    /** The extra of that intent holding the leaderboard id. */
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

    private static final String PREFS = "leaderboards";

    private final Context context;

    LeaderboardsClient(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Keeps the score only when it beats the board's best. */
    public void submitScore(String leaderboardId, long score) {
        if (score > prefs().getLong(leaderboardId, Long.MIN_VALUE)) {
            prefs().edit().putLong(leaderboardId, score).apply();
        }
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Task.forResult(new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId));
    }

    /**
     * Loads the scores around the player's own. The board keeps one all-time best, so span and
     * collection change nothing and at most that one score comes back; none before any submit.
     */
    public Task<AnnotatedData<LeaderboardScores>> loadPlayerCenteredScores(String leaderboardId, int span, int collection, int maxResults) {
        // maxResults is ignored too, as at most one score exists.
        List<LeaderboardScore> scores = prefs().contains(leaderboardId)
                ? Collections.singletonList(new LeaderboardScore(prefs().getLong(leaderboardId, 0)))
                : Collections.emptyList();
        return Task.forResult(new AnnotatedData<>(new LeaderboardScores(scores)));
    }

    public static final class LeaderboardScores {
        private final List<LeaderboardScore> scores;

        LeaderboardScores(List<LeaderboardScore> scores) {
            this.scores = scores;
        }

        public List<LeaderboardScore> getScores() {
            return scores;
        }
    }
}
