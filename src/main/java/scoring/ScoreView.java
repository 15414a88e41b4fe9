/*
 * Callback the score presenter fires once it has stored a new best score.
 */
package scoring;

import base.BaseView;

public interface ScoreView extends BaseView {
    void showScoreUpdated();
}
