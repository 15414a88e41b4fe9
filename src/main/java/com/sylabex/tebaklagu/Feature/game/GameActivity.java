/*
 * Song-guessing quiz screen that acts as the QuizView for QuizController. onCreate creates the
 * presenter, restores the saved question index and asks for shuffled choices for it; showChoices
 * then fills four answer views and plays the song. An answer click locks input and goes to the
 * presenter; showCorrect or showWrong shows a toast and, 2.5 s later, afterFeedback scores the
 * round and calls nextQuestion. The game ends in ResultActivity either when the three-minute timer
 * runs out or when the wrong-answer limit is reached, and the shared finished flag lets only the
 * first of these run. All sounds share one mediaPlayer field, and each play method releases the
 * previous clip first.
 */
package com.sylabex.tebaklagu.Feature.game;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;

import base.BaseActivity;

import com.google.android.gms.ads.AdView;
import com.sylabex.app.tebaklagu.R;
import com.sylabex.tebaklagu.Feature.result.ResultActivity;

import app.quiz.QuizController;
import app.quiz.QuizView;
import app.songs.SongCatalog;

import java.util.concurrent.TimeUnit;

public class GameActivity extends BaseActivity implements QuizView {

    private QuizController presenter;
    /**
     * Holds the clip most recently created by one of the play methods; stopSound stops and
     * releases it and sets it back to null.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Question numbers are 1-based, so the song resource is songResIds[questionIndex - 1] and the
     * index wraps from past the last song back to 1. The starting value of 0 is replaced by the
     * saved index in onCreate.
     */
    private int questionIndex = 0;
    /**
     * Replaced with 180000 in setupViews before the timer is built.
     */
    private long durationMillis = 60000;
    /**
     * Set by whichever ending path runs first, the timer or the wrong-answer limit; the other path
     * then does nothing.
     */
    private boolean finished = false;
    private CountDownTimer countDownTimer;
    private final Handler feedbackHandler = new Handler();
    private ProgressBar timerBar;
    private TextView timeView, scoreView, answer1View, answer2View, answer3View, answer4View;
    private LinearLayout passButton, fiftyButton;
    private TextView scoreLabel;

    private int score = 0;
    private int pointsPerAnswer = 1;

    /**
     * True from an answer click until nextQuestion, and onClick ignores every button during that
     * window, including replay, pass and fifty-fifty.
     */
    private boolean answerLocked = false;
    private int wrongAnswerLimit = 2;
    private int wrongAnswers = 0;

    private static void startQuestionSound(MediaPlayer mp) {
        mp.start();
    }

    private static void releaseQuestionSound(MediaPlayer mp) {
        mp.release();
    }

    private static void startApplauseSound(MediaPlayer mp) {
        mp.start();
    }

    private static void releaseApplauseSound(MediaPlayer mp) {
        mp.release();
    }

    private static void startBooSound(MediaPlayer mp) {
        mp.start();
    }

    private static void releaseBooSound(MediaPlayer mp) {
        mp.release();
    }

    /**
     * A result of 0 means correct, anything else wrong. A wrong answer keeps the same question and
     * uses up a round. After wrongAnswerLimit wrong answers, which is 2, the game ends.
     */
    private void afterFeedback(int result) {
        // Skips the outcome after the game has ended, for example when the timer fired during
        // the 2.5 s feedback delay.
        if (finished) {
            return;
        }
        if (result != 0) {          // wrong
            presenter.saveIndex(questionIndex);
            wrongAnswers++;

            // With a limit of 2, the first wrong answer leaves wrongAnswers at 1 and the same
            // question is shown again; the second makes it 2, which is at least 2, so the game
            // ends.
            if (wrongAnswers >= wrongAnswerLimit) {
                // Finish the game once the limit is hit
                finished = true;
                ResultActivity.start(this, score);
                finish();
                return;
            }
        } else {                    // correct
            // Only a correct answer advances; nextQuestion then wraps the new index and saves it.
            questionIndex++;
            score += pointsPerAnswer;
        }
        nextQuestion();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, GameActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onReset() {

    }

    @Override
    public void setupViews() {
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Three minutes, so the bar max is 180 seconds.
        durationMillis = 3 * 60 * 1000;
        timerBar = findViewById(R.id.progressTimer);
        // The cast applies before the division, so the 180000 ms are divided as an int, giving 180
        // whole seconds for both max and progress.
        timerBar.setMax((int) durationMillis / 1000);
        timerBar.setProgress((int) durationMillis / 1000);

        answer1View = findViewById(R.id.tvAnswer1);
        answer2View = findViewById(R.id.tvAnswer2);
        answer3View = findViewById(R.id.tvAnswer3);
        answer4View = findViewById(R.id.tvAnswer4);
        scoreView = findViewById(R.id.tvScore);
        scoreLabel = findViewById(R.id.tvLabelScore);
        scoreLabel.setText("Skor : ");
        timeView = findViewById(R.id.tvTime);
        passButton = findViewById(R.id.btnPass);
        fiftyButton = findViewById(R.id.btnFivety);


        // Ticks every 1000 ms; with 125000 ms left the label reads 02:05 and the bar shows 125 of
        // 180.
        countDownTimer = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millis) {
                timeView.setText(formatTime(millis));
                timerBar.setProgress((int) (millis / 1000));
            }

            @Override
            public void onFinish() {
                if (!finished) {
                    finished = true;
                    ResultActivity.start(GameActivity.this, score);
                    finish();
                    // Uses the application context because the activity has already been told to
                    // finish.
                    Toast.makeText(getApplicationContext(), "Waktu anda telah habis!", Toast.LENGTH_SHORT).show();
                }
            }
        }.start();
    }

    /**
     * Whole minutes first, then total seconds minus those minutes in seconds: 125000 ms gives 2
     * and 125 - 120 = 5, so "02:05".
     */
    public String formatTime(long millis) {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }

    /**
     * Result code 1 matches the convention in afterFeedback, where anything other than 0 is wrong.
     */
    @Override
    public void showWrong() {
        stopSound();
        playBooSound();
        showFeedback(1);
    }

    @Override
    public void showCorrect() {
        stopSound();
        playApplauseSound();
        showFeedback(0);
    }

    /**
     * Blanks the answer views at positions idx1 and idx2, where 0 to 3 map to answer1 to answer4;
     * a position outside 0 to 3 blanks nothing. The fifty-fifty button is greyed and disabled, so
     * it works once per game.
     */
    @Override
    public void highlightPair(int idx1, int idx2) {
        fiftyButton.setEnabled(false);
        fiftyButton.setBackgroundResource(R.drawable.round_shape_gray);
        if (idx2 == 0 || idx1 == 0)
            answer1View.setText("");

        if (idx2 == 1 || idx1 == 1)
            answer2View.setText("");

        if (idx2 == 2 || idx1 == 2)
            answer3View.setText("");

        if (idx2 == 3 || idx1 == 3)
            answer4View.setText("");

    }

    /**
     * Answer view n sends playedIndexes.get(n - 1), the same song index whose title showChoices
     * put in that view, together with the current question number.
     */
    public void onClick(View v) {
        if (answerLocked) return;

        if (v.getId() == R.id.btnRePlay) {
            playQuestionSound(questionIndex);
        } else if (v.getId() == R.id.btnPass) {
            skipQuestion();
        } else if (v.getId() == R.id.btnFivety) {
            presenter.highlightWrongPair(questionIndex);
        } else if (v.getId() == R.id.tvAnswer1) {
            presenter.checkAnswer(questionIndex, SongCatalog.playedIndexes.get(0));
            answerLocked = true;
        } else if (v.getId() == R.id.tvAnswer2) {
            presenter.checkAnswer(questionIndex, SongCatalog.playedIndexes.get(1));
            answerLocked = true;
        } else if (v.getId() == R.id.tvAnswer3) {
            presenter.checkAnswer(questionIndex, SongCatalog.playedIndexes.get(2));
            answerLocked = true;
        } else if (v.getId() == R.id.tvAnswer4) {
            presenter.checkAnswer(questionIndex, SongCatalog.playedIndexes.get(3));
            answerLocked = true;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.game);

        setHeaderTitle(getString(R.string.app_name));

        // Initialize presenter & load saved question index
        presenter = new QuizController(this);
        // The saved index has to be read before shuffleChoices, so the choices are built for the
        // restored question.
        presenter.start(this);
        questionIndex = presenter.getSavedIndex();
        presenter.shuffleChoices(questionIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSound();
        // Cancelling the timer and the pending afterFeedback callbacks stops them from opening
        // ResultActivity or touching views after destruction; a null token removes every queued
        // callback.
        countDownTimer.cancel();
        feedbackHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopSound();
        countDownTimer.cancel();
        // Leaving the screen ends the game without a result screen, since the timer is cancelled
        // before onFinish can run.
        finish();
    }

    /**
     * The pass button is disabled for the rest of the game. Skipping moves to the next song
     * without changing the score, and the new index is not saved here.
     */
    public void skipQuestion() {
        passButton.setEnabled(false);
        passButton.setBackgroundResource(R.drawable.round_shape_gray);

        // Increment by one
        questionIndex++;

        // If we exceed the total number of songs, wrap back to 1
        if (questionIndex >= SongCatalog.songResIds.length + 1) {
            questionIndex = 1;
        }

        // Present the next question
        presenter.shuffleChoices(questionIndex);
    }

    @Override
    public void showChoices() {
        // playedIndexes holds the four song indexes on offer; their titles fill the views in the
        // same order that onClick reads.
        answer1View.setText(SongCatalog.songTitles[SongCatalog.playedIndexes.get(0)]);
        answer2View.setText(SongCatalog.songTitles[SongCatalog.playedIndexes.get(1)]);
        answer3View.setText(SongCatalog.songTitles[SongCatalog.playedIndexes.get(2)]);
        answer4View.setText(SongCatalog.songTitles[SongCatalog.playedIndexes.get(3)]);

        scoreView.setText(score + "");
        // Showing a new set of choices also starts the current question's song.
        playQuestionSound(questionIndex);
    }

    public void playQuestionSound(int index) {
        stopSound();
        // Subtracts 1 because question numbers start at 1 while the resource array starts at 0.
        mediaPlayer = MediaPlayer.create(this, SongCatalog.songResIds[index - 1]);
        mediaPlayer.setVolume(70, 70);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(mp -> startQuestionSound(mp));
        mediaPlayer.setOnCompletionListener(mp -> releaseQuestionSound(mp));
    }

    public void playApplauseSound() {
        stopSound();
        mediaPlayer = MediaPlayer.create(this, R.raw.applause);
        mediaPlayer.setVolume(70, 70);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(mp -> startApplauseSound(mp));
        mediaPlayer.setOnCompletionListener(mp -> releaseApplauseSound(mp));
    }

    public void playBooSound() {
        stopSound();
        mediaPlayer = MediaPlayer.create(this, R.raw.boo);
        mediaPlayer.setVolume(70, 70);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(mp -> startBooSound(mp));
        mediaPlayer.setOnCompletionListener(mp -> releaseBooSound(mp));
    }

    public void nextQuestion() {
        answerLocked = false;
        // Wrap around if we exceed the total number of songs.
        if (questionIndex >= SongCatalog.songResIds.length + 1) {
            questionIndex = 1;
        }
        presenter.saveIndex(questionIndex);
        presenter.shuffleChoices(questionIndex);
    }

    public void showFeedback(int result) {
        // The delayed call captures result, so afterFeedback sees the outcome of this answer even
        // if another arrives; onDestroy removes it if the screen goes away first.
        feedbackHandler.postDelayed(() -> afterFeedback(result), 2500);

        final View inflatedLayout =
                getLayoutInflater().inflate(R.layout.view_status_game, findViewById(R.id.llParent));
        Toast toast = new Toast(getApplicationContext());
        TextView text = inflatedLayout.findViewById(R.id.lbltitle);
        TextView coin = inflatedLayout.findViewById(R.id.lblbonus_coin);
        ImageView imageView = inflatedLayout.findViewById(R.id.ivEmoticon);

        if (result == 0) {
            imageView.setImageResource(R.drawable.ic_benar);
            coin.setText("+" + pointsPerAnswer);
            text.setText("Jawaban anda benar");
        } else {
            // A wrong answer hides the second life icon. Two wrong answers match wrongAnswerLimit.
            final View icLife2 = findViewById(R.id.ivLife2);
            icLife2.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.ic_salah);
            coin.setText("+0");
            text.setText("Jawaban anda salah");
        }

        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(inflatedLayout);
        toast.show();
    }

    /**
     * stop and release errors are caught, so cleanup never throws into the callers, which all call
     * this before making a new clip; after a clean release the field is null, so repeated calls do
     * nothing.
     */
    public void stopSound() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
