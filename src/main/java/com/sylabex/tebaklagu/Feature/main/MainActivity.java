/*
 * Runs the home menu: it collects ad consent, signs the player in to the games service, and keeps
 * the best score on screen in step with the online leaderboard. onCreate builds the sign-in client
 * and starts the consent request. The consent callbacks initialise ads and call signIn, whose
 * interactive or silent result sets or clears gamesClient. Each onResume shows the stored score
 * and, once gamesClient is set, loads the player's leaderboard entry so updateScore can keep the
 * higher value. Buttons open the game, the rules, the leaderboard, the store page or a share
 * sheet.
 */
package com.sylabex.tebaklagu.Feature.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.sylabex.app.tebaklagu.R;
import com.sylabex.tebaklagu.Feature.game.GameActivity;
import com.sylabex.tebaklagu.Feature.howplay.HowplayActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import base.BaseActivity;

import quiz.QuizPresenter;
import base.BaseView;

import prefs.PreferenceStore;

public class MainActivity extends BaseActivity implements BaseView {
    /**
     * Guards initAds, which both the consent request and its form callback may reach.
     */
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    private ConsentInformation consentInfo;
    private LeaderboardsClient gamesClient;
    private QuizPresenter presenter;
    private PreferenceStore scoreStore;

    private TextView scoreView;
    private GoogleSignInClient signInClient;

    /**
     * getAndSet flips the flag atomically, so MobileAds.initialize runs at most once per activity
     * however many paths call this.
     */
    private void initAds() {
        if (!this.adsInitialized.getAndSet(true)) {
            MobileAds.initialize(this);
        }
    }

    /**
     * Reconciles the locally stored best score with the player's leaderboard entry. For example, a
     * local 40 against a leaderboard 25 submits 40, while a local 10 against 30 writes 30 back to
     * the store; both cases show the larger value.
     */
    private void updateScore(int score, AnnotatedData<LeaderboardsClient.LeaderboardScores> data) {
        // Stays 0 when the read yields no entry or throws, so any positive local score is then
        // submitted.
        int oldScore = 0;
        try {
            LeaderboardsClient.LeaderboardScores result = data.get();
            LeaderboardScore playerScore = null;
            if (result != null) {
                playerScore = result.getScores().get(0);
            }
            if (playerScore != null) {
                oldScore = (int) playerScore.getRawScore();
            }
        } catch (Exception e) {
        }
        // When the local value wins, the store already holds it, since onResume read score from
        // there; only the leaderboard needs the update.
        if (score > oldScore) {
            Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this)).submitScore(getString(R.string.leaderboard_id), score);
            this.scoreView.setText("" + score);
            return;
        }
        this.scoreStore.putInt("score", oldScore);
        this.scoreView.setText("" + oldScore);
    }

    private void showError(Exception e) {
        Toast.makeText(getApplicationContext(), "Error : " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Called once the consent form has closed or was not needed; ads start only when the consent
     * state allows ad requests.
     */
    private void onConsentUpdated(FormError formError) {
        if (formError != null) {
            signIn();
        }
        if (this.consentInfo.canRequestAds()) {
            initAds();
            signIn();
        }
    }

    private void showConsentForm() {
        // Shows the form only when the consent state requires it; the callback runs either way.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, formError -> onConsentUpdated(formError));
    }

    private void onConsentError(FormError error) {
        signIn();
    }

    private void onSignInComplete(Task<GoogleSignInAccount> task) {
        if (task.isSuccessful()) {
            onSignedIn(task.getResult());
        } else {
            onSignedOut();
        }
    }

    private void startLeaderboardActivity(Intent intent) {
        startActivityForResult(intent, 9004);
    }

    private void onSignedIn(GoogleSignInAccount account) {
        this.gamesClient = Games.getLeaderboardsClient(this, account);
    }

    private void onSignedOut() {
        this.gamesClient = null;
    }

    private void requestConsentInfo() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        // consentInfo is assigned before the update is requested because onConsentUpdated reads it
        // from the callback.
        this.consentInfo = UserMessagingPlatform.getConsentInformation(this);
        // Both callbacks are asynchronous; the check below uses consent state cached from an
        // earlier session. Sign-in waits for the callbacks, which run it once.
        this.consentInfo.requestConsentInfoUpdate(this, params, () -> showConsentForm(), formError -> onConsentError(formError));
        if (this.consentInfo.canRequestAds()) {
            initAds();
        }
    }

    private void signIn() {
        // With no cached account the interactive sign-in screen opens under request code 9001,
        // answered in onActivityResult; otherwise a silent sign-in refreshes the cached account.
        if (GoogleSignIn.getLastSignedInAccount(this) == null) {
            startActivityForResult(this.signInClient.getSignInIntent(), 9001);
        } else {
            this.signInClient.silentSignIn().addOnCompleteListener(this, task -> onSignInComplete(task));
        }
    }

    private void showLeaderboard() {
        // Uses the last signed-in account rather than gamesClient; the intent is started only if
        // the request succeeds.
        Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this)).getLeaderboardIntent(getString(R.string.leaderboard_id))
                .addOnSuccessListener(intent -> startLeaderboardActivity(intent));
    }

    public static void start(Context context) {
        Intent i = new Intent(context, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK discards the existing task, so the menu becomes its
        // only activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
    }

    public void onPermissionsResult(String[] permissions) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void setupViews() {
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        // onResume writes to scoreView, so this lookup has to have run before the first resume.
        this.scoreView = findViewById(R.id.tvScore);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 9001) {
            // Only the interactive sign-in started with code 9001 is handled; other request codes
            // are ignored.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, which is
                // treated as signed out.
                onSignedIn(task.getResult(ApiException.class));
            } catch (ApiException e) {
                onSignedOut();
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btnPlay) {
            GameActivity.start(this);
        } else if (v.getId() == R.id.btnHowPlay) {
            HowplayActivity.start(this);
        } else if (v.getId() == R.id.btnLeaderboard) {
            // Without an account the tap starts sign-in instead; the result only stores the
            // client, so the leaderboard opens on a later tap.
            if (GoogleSignIn.getLastSignedInAccount(this) == null) {
                startActivityForResult(this.signInClient.getSignInIntent(), 9001);
            } else {
                showLeaderboard();
            }
        } else if (v.getId() == R.id.btnfavorite) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sylabex.app.tebaklagu&hl=id")));
        } else if (v.getId() == R.id.btnshare) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Game Tebak Lagu");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.sylabex.app.tebaklagu&hl=en");
            startActivity(Intent.createChooser(sendIntent, "Bagikan Lewat?"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);
        setHeaderTitle(getString(R.string.app_name));
        this.presenter = new QuizPresenter(this);
        this.presenter.start(this);
        this.presenter.prepare();
        // Built before requestConsentInfo, since the consent callbacks can call signIn, which uses
        // this client.
        this.signInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());
        requestConsentInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.scoreStore = new PreferenceStore(this);
        int score = this.scoreStore.getInt("score");
        this.scoreView.setText("" + score);
        // gamesClient is set only by the sign-in callbacks, which are asynchronous, so a resume
        // before sign-in finishes shows just the local score.
        if (this.gamesClient != null) {
            try {
                // all-time span, public collection, a single entry
                Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                        .loadPlayerCenteredScores(getString(R.string.leaderboard_id), 2, 0, 1)
                        .addOnSuccessListener(data -> updateScore(score, data))
                        .addOnFailureListener(exc -> showError(exc));
            } catch (Exception e) {
            }
        }
    }
}
