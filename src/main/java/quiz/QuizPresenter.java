package quiz;

import android.content.Context;

import app.songs.SongCatalog;
import base.BaseView;

/**
 * Presenter of the menu screen.
 */
public class QuizPresenter {
    private Context context;

    private BaseView view;

    public QuizPresenter(BaseView view) {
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
     * Empties the shared choice list, so the next game draws its choices from a clean list.
     */
    public void prepare() {
        // playedIndexes is static, so this clears it for every reader in the process.
        SongCatalog.playedIndexes.clear();
    }
}
