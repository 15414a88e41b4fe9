/*
 * Unit tests for the quiz controller, run through a stub view that records which callback fired
 * last and which two options were highlighted. Choices live in the static played-index list of the
 * song catalog, which shuffleChoices leaves filled. That list is shared across tests, so state
 * carries over unless a test refills it.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

import app.songs.SongCatalog;

public class QuizControllerTest {
    private String shown = "";
    private int option1, option2;

    private final QuizController controller = new QuizController(new QuizView() {
        public void showWrong() { shown = "wrong"; }
        public void showCorrect() { shown = "correct"; }
        public void highlightPair(int first, int second) { option1 = first; option2 = second; }
        public void showChoices() { shown = "choices"; }
        public void setupViews() { }
        public void onReset() { }
    });

    @Test
    public void answerIsCheckedAgainstTheOneBasedQuestion() {
        // (3, 2) passes and (3, 3) fails, so one of the two values is one-based and the other
        // zero-based.
        controller.checkAnswer(3, 2);
        assertEquals("correct", shown);
        controller.checkAnswer(3, 3);
        assertEquals("wrong", shown);
    }

    @Test
    public void fourDistinctChoicesHoldTheAnswer() {
        // Checks shuffling against every question number, from 1 to the song count, so the first
        // and last songs are covered too.
        for (int question = 1; question <= SongCatalog.songTitles.length; question++) {
            controller.shuffleChoices(question);
            // The set drops duplicates, so a size of 4 proves there are four distinct values.
            // Index question - 1 is the right song.
            assertEquals(4, new HashSet<>(SongCatalog.playedIndexes).size());
            assertTrue(SongCatalog.playedIndexes.contains(question - 1));
        }
        assertEquals("choices", shown);
    }

    @Test
    public void fiftyFiftyPicksTwoWrongChoices() {
        for (int answerAt = 0; answerAt < 4; answerAt++) {
            SongCatalog.playedIndexes.clear();
            // Four wrong song indexes are laid out, then song index 0, the answer to question 1,
            // is placed in each slot in turn.
            SongCatalog.playedIndexes.addAll(Arrays.asList(10, 11, 12, 13));
            SongCatalog.playedIndexes.set(answerAt, 0);
            controller.highlightWrongPair(1);
            assertNotEquals(option1, option2);
            // Options are slot positions, not song indexes: both must be real slots and neither
            // may be the slot that holds the answer.
            assertTrue(option1 != answerAt && option1 >= 0 && option2 != answerAt && option2 >= 0);
        }
    }
}
