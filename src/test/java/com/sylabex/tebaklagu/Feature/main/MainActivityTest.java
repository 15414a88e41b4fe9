/*
 * Robolectric tests of the menu screen: its buttons, the sign-in flow it runs on start and for the
 * leaderboard, and how resuming reconciles the stored best score with the board. Setup builds the
 * screen and drains the sign-in requests started while it is created, so each test sees only the
 * intents it triggers. Helpers click a view and return the next started intent, and feed a sign-in
 * result under request code 9001. They also fetch a leaderboard client for the last signed-in
 * account, or store a best score and then pause and resume to read the shown score.
 */
package com.sylabex.tebaklagu.Feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.sylabex.app.tebaklagu.R;
import com.sylabex.tebaklagu.Feature.game.GameActivity;
import com.sylabex.tebaklagu.Feature.howplay.HowplayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Store listing the rate and share buttons are checked against, each with its own language
     * parameter appended.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.sylabex.app.tebaklagu";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadow = shadowOf(activity);
        // The consent flow asks for sign-in on start; that request is not what is tested here.
        while (shadow.getNextStartedActivityForResult() != null) {
        }
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadow.getNextStartedActivity();
    }

    private void signIn(Intent reply) {
        // A null reply stands for a cancelled sign-in; any other reply counts as success.
        activity.onActivityResult(9001, reply == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, reply);
    }

    private LeaderboardsClient board() {
        return Games.getLeaderboardsClient(activity, GoogleSignIn.getLastSignedInAccount(activity));
    }

    private String resumeWithBest(int best) {
        new PreferenceStore(activity).putInt("score", best);
        // Pausing and resuming runs the screen's resume path again, which picks up the newly
        // stored best.
        controller.pause().resume();
        return ((TextView) activity.findViewById(R.id.tvScore)).getText().toString();
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        assertEquals(GameActivity.class.getName(), click(R.id.btnPlay).getComponent().getClassName());
        assertEquals(HowplayActivity.class.getName(), click(R.id.btnHowPlay).getComponent().getClassName());
        Intent rate = click(R.id.btnfavorite);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the listing with the Indonesian language parameter, while the shared text
        // carries the English one.
        assertEquals(STORE + "&hl=id", rate.getDataString());
        Intent share = click(R.id.btnshare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the actual send intent, whose text is the listing address.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE + "&hl=en", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void returningUserIsAskedToSignInOnce() {
        // A second fresh screen asks for sign-in under code 9001 once on start, and no second
        // request follows.
        ShadowActivity again = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(9001, again.getNextStartedActivityForResult().requestCode);
        assertNull(again.getNextStartedActivityForResult());
    }

    @Test
    public void leaderboardAsksForSignInFirst() {
        // While signed out, the leaderboard button starts the sign-in intent instead of the board.
        activity.findViewById(R.id.btnLeaderboard).performClick();
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(9001, request.requestCode);
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.intent.getAction());

        // After a successful sign-in, the same button opens the board under code 9004 with the
        // app's leaderboard id.
        signIn(new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_ID, "player"));
        activity.findViewById(R.id.btnLeaderboard).performClick();
        request = shadow.getNextStartedActivityForResult();
        assertEquals(9004, request.requestCode);
        assertEquals(activity.getString(R.string.leaderboard_id), request.intent.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));
    }

    @Test
    public void signedInResumeSyncsTheBestScoreWithTheBoard() {
        signIn(new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_ID, "player"));
        String board = activity.getString(R.string.leaderboard_id);

        // With a signed-in player, a stored best of 40 is shown and also submitted, so the
        // player's centered score on the board reads 40.
        assertEquals("40", resumeWithBest(40));
        assertEquals(40, board().loadPlayerCenteredScores(board, 2, 0, 1).getResult().get().getScores().get(0).getRawScore());

        // Once the board holds the higher 55, resuming shows 55 and writes it back over the stored
        // 40.
        board().submitScore(board, 55);
        assertEquals("55", resumeWithBest(40));
        assertEquals(55, new PreferenceStore(activity).getInt("score"));
    }

    @Test
    public void cancelledSignInLeavesTheUserSignedOut() {
        // The board holds 55, but the cancelled sign-in keeps no account, so resuming leaves the
        // stored 40 on screen.
        board().submitScore(activity.getString(R.string.leaderboard_id), 55);
        signIn(null);
        assertNull(GoogleSignIn.getLastSignedInAccount(activity));
        assertEquals("40", resumeWithBest(40));
    }
}
