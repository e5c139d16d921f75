/*
 * Renders the result screen's level panel from the observed score and animates the score text. The
 * constructor's offset is subtracted to get a starting score. Level, title, progress and text are
 * drawn for that starting score. A counter then animates from it to the full observed score, with
 * the activity as the animation's listener.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.ui.activities.ResultActivity;

import app.achievement.badge.Level;
import app.achievement.badge.LevelManager;
import app.notify2.AnimatedCounter;

import java.util.Locale;
import java.util.Objects;

public final class ResultActivityScoreObserver implements Observer {

    private final ResultActivity activity;
    private final float offset;

    public ResultActivityScoreObserver(ResultActivity activity, float offset) {
        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public final void onChanged(Object obj) {
        ResultActivity activity = this.activity;
        float f = this.offset;
        Float f2 = (Float) obj;
        Objects.requireNonNull(activity);
        // A missing score counts as 0, so the starting score becomes minus the offset.
        if (f2 == null) {
            f2 = 0.0f;
        }
        float floatValue = f2 - f;
        LevelManager levelManager = LevelManager.getInstance(activity);
        Level levelForXp = levelManager.levelForXp(floatValue);
        activity.binding.levelIcon.setImageDrawable(activity.getLevelIcon(levelForXp.icon));
        activity.binding.levelTitle.setText(levelForXp.title);
        activity.binding.levelTarget.setText("/" + LevelManager.formatCount(levelForXp.nextTarget));
        activity.binding.scoreText.setText(String.format(Locale.getDefault(), "%.0f", floatValue));
        int i2 = levelForXp.target;
        int i3 = levelForXp.nextTarget;
        AnimatedCounter animatedCounter = new AnimatedCounter(activity.binding.scoreText, floatValue, f2, "%.0f");
        // The duration is offset × 50 ms. For example, an offset of 30 animates for 1500 ms, and
        // an offset of 0 gives no animation time.
        animatedCounter.setDuration((long) (f * 100.0f * 0.5f));
        animatedCounter.listener = activity;
        // Progress is measured within the current level. With target 100, next target 200 and a
        // start of 120, the bar gets max 100 and progress 20.
        int i4 = i3 - i2;
        int intValue = Float.valueOf(floatValue).intValue();
        activity.binding.scoreProgress.setMax(i4);
        activity.binding.scoreProgress.setProgress(intValue - i2);
        // The level is recorded on the activity before the animation is started.
        activity.currentLevel = levelForXp.level;
        activity.binding.scoreText.startAnimation(animatedCounter);
    }
}
