/*
 * Shows the final score of a game, hands it to ScorePresenter and leaves through an interstitial
 * ad. start passes the score as an extra; onCreate reads it, starts the presenter and calls
 * handleScore with it. setupViews loads the banner and requests the interstitial in the
 * background, storing it when it arrives. The system back key is ignored, so the back button's
 * closeWithAd is the only exit. It shows the interstitial if one has loaded and finishes once the
 * ad is dismissed or fails to show.
 */
package com.sylabex.tebaklagu.Feature.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sylabex.app.tebaklagu.R;

import base.BaseActivity;

import scoring.ScorePresenter;
import scoring.ScoreView;

public class ResultActivity extends BaseActivity implements ScoreView {
    private InterstitialAd interstitialAd;
    private ScorePresenter presenter;
    /**
     * Defaults to 0 until onCreate reads the extra, which itself falls back to 0 when absent.
     */
    private int score = 0;

    private TextView scoreView;

    /**
     * Lets the load callback store the ad; a null from a failed load makes closeWithAd finish
     * straight away.
     */
    static void setInterstitial(ResultActivity resultActivity, InterstitialAd ad) {
        resultActivity.interstitialAd = ad;
    }

    public static void start(Context context, int score) {
        Intent i = new Intent(context, ResultActivity.class);
        i.putExtra("score", score);
        context.startActivity(i);
    }

    public void closeWithAd() {
        // Null also while the load is still pending, so a quick tap closes the screen without an
        // ad.
        if (this.interstitialAd != null) {
            this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    ResultActivity.this.finish();
                }

                // If the ad fails to show, the activity finishes all the same.
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    ResultActivity.this.finish();
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }
            });
            // show returns at once; the callbacks above finish the activity later, so returning
            // here keeps it open under the ad.
            this.interstitialAd.show(this);
            return;
        }
        finish();
    }

    @Override
    public void onReset() {
    }

    @Override
    public void showScoreUpdated() {
        // With a root passed, inflate attaches the layout to llParent and returns that root, in
        // which the label is then looked up.
        View view = getLayoutInflater().inflate(R.layout.view_info_game, findViewById(R.id.llParent));
        ((TextView) view.findViewById(R.id.lblmessage)).setText("Skor tertinggi berhasil di update");
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(view);
        toast.show();
    }

    @Override
    public void setupViews() {
        BaseAdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        InterstitialAd.load(this, getString(R.string.admob_interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                ResultActivity.setInterstitial(ResultActivity.this, null);
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                ResultActivity.setInterstitial(ResultActivity.this, interstitialAd);
            }
        });
        this.scoreView = findViewById(R.id.tvScore);
        this.scoreView.setText("" + this.score);
    }

    @Override
    public void onBackPressed() {
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            closeWithAd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.result);
        // Read before the presenter is started so any calls it makes back into this activity see
        // the passed score, not the initial 0.
        this.score = getIntent().getIntExtra("score", 0);
        this.presenter = new ScorePresenter(this);
        this.presenter.start(this);
        this.presenter.handleScore(this.score);
    }
}
