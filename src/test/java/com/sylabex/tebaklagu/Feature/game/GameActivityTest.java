/*
 * Robolectric tests of the game screen, driven through its views and the main looper's clock.
 * Setup fakes every media source as 1000 ms long and stores 5 under "indexLagu" before the screen
 * starts. The tests read the static played-index list to learn which answer button holds the
 * current song. The answer helper waits 2500 ms after a click so the feedback delay has passed.
 */
package com.sylabex.tebaklagu.Feature.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sylabex.app.tebaklagu.R;
import com.sylabex.tebaklagu.Feature.result.ResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.songs.SongCatalog;
import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * Button ids in slot order, matching positions 0 to 3 of the played-index list.
     */
    private static final int[] ANSWERS = {R.id.tvAnswer1, R.id.tvAnswer2, R.id.tvAnswer3, R.id.tvAnswer4};

    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void setUp() {
        // Any data source reports a 1000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // With 5 stored the game resumes at question 5, whose song index 4 the first test finds
        // among the choices.
        new PreferenceStore(RuntimeEnvironment.getApplication()).putInt("indexLagu", 5);
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
    }

    /** Clicks a choice that holds (right) or does not hold (wrong) the current song. */
    private void click(int questionIndex, boolean right) {
        for (int i = 0; i < 4; i++) {
            // Song index questionIndex - 1 is the right one. Comparing that check with right picks
            // the first matching slot; nothing is clicked when no slot matches.
            if ((SongCatalog.playedIndexes.get(i) == questionIndex - 1) == right) {
                activity.findViewById(ANSWERS[i]).performClick();
                return;
            }
        }
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void answer(int questionIndex, boolean right) {
        click(questionIndex, right);
        idle(2500);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void resumesAtTheSavedQuestion() {
        assertTrue(SongCatalog.playedIndexes.contains(4));
    }

    @Test
    public void rightAnswerScoresAndMovesToTheNextSongAfterTheFeedback() {
        click(5, true);
        // At 2400 ms the feedback is still running and the score is unchanged. The next 100 ms
        // reach 2500 ms, and then the score, the next song and the saved index 6 all update.
        idle(2400);
        assertEquals("0", text(R.id.tvScore));
        idle(100);
        assertEquals("1", text(R.id.tvScore));
        assertTrue(SongCatalog.playedIndexes.contains(5));
        assertEquals(6, new PreferenceStore(activity).getInt("indexLagu"));
    }

    @Test
    public void twoWrongAnswersOpenTheResultWithTheScore() {
        // After one right answer the game is at question 6; the second wrong answer ends it, and
        // the result screen receives score 1.
        answer(5, true);
        answer(6, false);
        // A single wrong answer does not end the game.
        assertFalse(activity.isFinishing());
        answer(6, false);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("score", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passAndFiftyFiftyWorkOnce() {
        // Fifty-fifty blanks two choices, neither of which holds song index 4 (the answer to
        // question 5), and then disables its button.
        activity.findViewById(R.id.btnFivety).performClick();
        int blank = 0;
        for (int i = 0; i < 4; i++) {
            if (text(ANSWERS[i]).isEmpty()) {
                blank++;
                assertTrue(SongCatalog.playedIndexes.get(i) != 4);
            }
        }
        assertEquals(2, blank);
        assertFalse(activity.findViewById(R.id.btnFivety).isEnabled());

        // Pass moves on to question 6, whose song index 5 appears among the choices, and it also
        // works only once.
        activity.findViewById(R.id.btnPass).performClick();
        assertTrue(SongCatalog.playedIndexes.contains(5));
        assertFalse(activity.findViewById(R.id.btnPass).isEnabled());
    }

    @Test
    public void timerEndOpensTheResult() {
        // Idling 180000 ms runs the game timer out, and the screen opens the result on its own.
        idle(180000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingDuringTheFeedbackStopsTheGame() {
        // The first wrong answer's feedback is over. The second wrong click starts a new one, and
        // the screen is torn down before its 2500 ms end, so no result screen opens.
        answer(5, false);
        click(5, false);
        controller.pause().stop().destroy();
        idle(2500);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void timerEndDuringTheFeedbackOpensTheResultOnce() {
        // The timer runs out while the second wrong answer's feedback is still running. Both ways
        // of ending fall within the same 2500 ms, yet only one result screen is started.
        answer(5, false);
        idle(176000);
        click(5, false);
        idle(2500);
        assertEquals(ResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
