package scoring;

import android.content.Context;

import prefs.PreferenceStore;

public class ScorePresenter {
    private Context context;

    private ScoreView view;

    public ScorePresenter(ScoreView view) {
        this.view = view;
    }

    /**
     * Order matters: views are set up before onReset, so reset logic can rely on them.
     */
    public void start(Context context) {
        this.context = context;
        this.view.setupViews();
        this.view.onReset();
    }

    /**
     * Keeps the score under "score", which the menu shows, only when it beats the stored best.
     */
    public void handleScore(int score) {
        // Relies on start having run first, since context is only set there.
        PreferenceStore store = new PreferenceStore(context);
        // Ties are not stored, and a best that was never stored reads as 0.
        if (score > store.getInt("score")) {
            store.putInt("score", score);
            view.showScoreUpdated();
        }
    }
}
