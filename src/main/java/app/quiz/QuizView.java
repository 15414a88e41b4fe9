/*
 * Screen callbacks that QuizController invokes to show quiz results.
 */
package app.quiz;

import base.BaseView;

public interface QuizView extends BaseView {
    void showWrong();

    void showCorrect();

    void highlightPair(int option1, int option2);

    void showChoices();
}
