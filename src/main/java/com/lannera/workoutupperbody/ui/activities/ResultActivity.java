/*
 * The result of a workout: exercises, calories and time of the session, and the level panel
 * counting up from the total before the session to the total after it, with a level-up message.
 * After a finished run (completed) it also plays the confetti and the fanfare and offers the
 * interstitial and the upgrade; from the history (a past session) it only shows the numbers.
 * A challenge day's run (challenge) records that day as done and the next one as active.
 * Back to home opens the main screen. Extras: completed, section, exercises, calories, timer,
 * challenge.
 */
package com.lannera.workoutupperbody.ui.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.lannera.workoutupperbody.R;

import app.ads.AdManager;
import app.analytics.AnalyticsTracker;
import app.config.HistoryRepository;
import app.config.ProgressRepository;
import app.data.model.ChallengeUser;
import app.feedback.dialog.SoundEffectPlayer;
import app.notify.UpgradeManager;
import app.notify2.AnimatedCounter;
import app.ui.base.BaseActivity;
import app.ui.binding.ResultBinding;
import app.ui.listeners.ResultActivityCallback;
import app.ui.listeners.ResultActivityListCallback;
import app.ui.listeners.ResultActivityScoreObserver;
import app.ui.listeners.ResultConfettiLayoutListener;
import app.ui.listeners.ResultDoneClickListener;

public class ResultActivity extends BaseActivity implements AnimatedCounter.ResultCallback {
    public ResultBinding binding;
    /**
     * The level shown in the panel; the count-up raises it and announces each new level.
     */
    public int currentLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        refresh();
        binding.btnDone.setOnClickListener(new ResultDoneClickListener(this));
        boolean completed = getIntent().getBooleanExtra("completed", false);
        // A past session is already in the total, so the panel only counts up after a run.
        float calories = completed ? getIntent().getFloatExtra("calories", 0) : 0;
        ProgressRepository.getInstance(this).observeProgress().observe(this, new ResultActivityScoreObserver(this, calories));
        if (completed) {
            binding.konfetti.getViewTreeObserver().addOnGlobalLayoutListener(new ResultConfettiLayoutListener(this));
            SoundEffectPlayer.getInstance(this).play(3);
            UpgradeManager.getInstance().showUpgradeDialog(this, "workout_result", new ResultActivityListCallback(this));
            AdManager.getInstance(this).showInterstitial(this, new ResultActivityCallback(this));
        }
        ChallengeUser challenge = getIntent().getParcelableExtra("challenge");
        if (challenge != null) {
            HistoryRepository history = HistoryRepository.getInstance(this);
            history.recordEntry(challenge.challengeId, 2)
                    .andThen(history.recordEntry(String.valueOf(Integer.parseInt(challenge.challengeId) + 1), 1)).subscribe();
        }
    }

    /**
     * Shows the session's numbers from the extras.
     */
    public void refresh() {
        int timer = getIntent().getIntExtra("timer", 0);
        binding.txtExercises.setText(getString(R.string.result_exercises, getIntent().getIntExtra("exercises", 0)));
        binding.txtCalories.setText(getString(R.string.result_calories, getIntent().getFloatExtra("calories", 0)));
        binding.txtTime.setText(getString(R.string.result_time, timer / 60, timer % 60));
    }

    public Drawable getLevelIcon(int icon) {
        return ContextCompat.getDrawable(this, icon);
    }

    public AnalyticsTracker getAnalyticsTracker() {
        return AnalyticsTracker.getInstance(this);
    }
}
