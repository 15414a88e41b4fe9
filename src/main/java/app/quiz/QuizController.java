/*
 * Runs one round of a song quiz on the shared SongCatalog state. shuffleChoices fills
 * SongCatalog.playedIndexes with four distinct song indexes that include the correct one.
 * highlightWrongPair and the view then read that same list. Song IDs are one-based and list
 * indexes zero-based, so every comparison uses correctID - 1. start must run before getSavedIndex
 * or saveIndex, because it creates the preference store they use.
 */
package app.quiz;

import android.content.Context;

import java.util.Random;

import prefs.PreferenceStore;

import app.songs.SongCatalog;

public class QuizController {
    private Context context;
    private QuizView view;
    private PreferenceStore settings;
    public QuizController(QuizView view) {
        this.view = view;
    }

    public void checkAnswer(int correctID, int selected) {
        // Converts the one-based ID to an index, so correctID 3 is right only when selected is 2.
        if (correctID - 1 == selected) {
            view.showCorrect();
        } else {
            view.showWrong();
        }

    }

    public void shuffleChoices(int correctID) {
        Random random = new Random();
        // Clearing first lets every round build a fresh set. The loop needs at least four song
        // titles, or it never reaches size four.
        SongCatalog.playedIndexes.clear();
        while (SongCatalog.playedIndexes.size() < 4) {
            int i = random.nextInt(SongCatalog.songTitles.length);
            if (!SongCatalog.playedIndexes.contains(i)) {
                SongCatalog.playedIndexes.add(i);
                if (SongCatalog.playedIndexes.size() == 4) {
                    // After the fourth pick, either finds the correct index already present (the
                    // set is then a no-op), or overwrites a random slot with it; e.g. picks
                    // [5,0,7,2] with correctID 4 get 3 written into one slot.
                    for (int j = 0; j < SongCatalog.playedIndexes.size(); j++) {
                        if (SongCatalog.playedIndexes.get(j) == correctID - 1) {
                            SongCatalog.playedIndexes.set(j, correctID - 1);
                            break;
                        } else if (j == SongCatalog.playedIndexes.size() - 1) {
                            SongCatalog.playedIndexes.set(random.nextInt(SongCatalog.playedIndexes.size()), correctID - 1);
                        }
                    }
                }
            }
        }
        view.showChoices();
    }

    public void highlightWrongPair(int correctID) {
        int firstWrong = -1;
        int secondWrong = -1;
        // Scans the four slots and records the positions of the first two that are not the correct
        // song, leaving -1 for any not found.
        for (int i = 0; i < 4; i++) {
            if (SongCatalog.playedIndexes.get(i) != correctID - 1) {
                if (firstWrong == -1) {
                    firstWrong = i;
                } else if (secondWrong == -1) {
                    secondWrong = i;
                }
            }
        }
        view.highlightPair(firstWrong, secondWrong);
    }

    public int getSavedIndex() {
        // Gives 1 when nothing has been saved yet.
        return settings.getInt("indexLagu", 1);
    }

    public void start(Context context) {
        this.context = context;
        this.settings = new PreferenceStore(context);

        view.setupViews();
        view.onReset();
    }



    public void saveIndex(int id) {
        settings.putInt("indexLagu", id);
    }


}
