/*
 * Robolectric tests of the result screen. It opens with a score extra and shows it, and keeps it
 * as the best under "score" only when it beats the stored value, with a toast on update. The back
 * button finishes the screen, also when an interstitial ad set through a test hook fails to show.
 * Each test stores its own starting best before opening the screen.
 */
package com.sylabex.tebaklagu.Feature.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sylabex.app.tebaklagu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    /**
     * Same preferences file the screen writes, so values set here are what the screen compares
     * against.
     */
    private final PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());

    private ResultActivity open(int score) {
        // The score travels as an int extra named "score".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("score", score);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    @Test
    public void newBestIsShownStoredAndToasted() {
        store.putInt("score", 4);
        ResultActivity activity = open(7);
        assertEquals("7", ((TextView) activity.findViewById(R.id.tvScore)).getText().toString());
        assertEquals(7, store.getInt("score"));
        // The toast uses a custom layout, so the message is read from its lblmessage view.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.lblmessage);
        assertEquals("Skor tertinggi berhasil di update", message.getText().toString());
    }

    @Test
    public void lowerScoreLeavesTheBestAlone() {
        store.putInt("score", 9);
        open(3);
        assertEquals(9, store.getInt("score"));
        // 3 does not beat 9, so nothing is written and no toast is shown.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void backClosesTheScreen() {
        ResultActivity activity = open(2);
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adThatFailsToShowStillCloses() {
        ResultActivity activity = open(2);
        // The fake ad keeps the callback the screen registers and reports a show failure at once.
        // The screen must still finish from that failure callback.
        ResultActivity.setInterstitial(activity, new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError());
            }
        });
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
