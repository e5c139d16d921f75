/*
 * Animation that counts a TextView from one number to another and, on a results screen, tracks
 * level progress as the counted value rises. Each frame computes the current value and writes it
 * with the optional format. When a listener is set, it also updates the level bar. The first time
 * the value reaches a new level, it shows a level-up message, plays a sound and logs an analytics
 * event.
 */
package app.notify2;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.ResultActivity;
import com.google.android.material.snackbar.Snackbar;

import app.achievement.badge.Level;
import app.achievement.badge.LevelManager;
import app.analytics.AnalyticsTracker;
import app.data.prefs.AppPreferences;
import app.feedback.dialog.SoundEffectPlayer;
import common.helpers.LayoutUtils;

public class AnimatedCounter extends Animation
{
    public ResultCallback listener;

    public final float fromValue;
    public final float toValue;

    public float currentValue;

    public final String format;
    public final TextView textView;

    public AnimatedCounter(TextView view, float from, float to, @Nullable String format) {
        this.textView = view;
        this.fromValue = from;
        this.toValue = to;
        this.format = format;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);

        // Computed from the frame's interpolatedTime, which the framework moves from 0 to 1, and
        // kept in currentValue.
        float val = LayoutUtils.interpolate(toValue, fromValue, interpolatedTime, fromValue);
        currentValue = val;

        if(format != null) {
            // The format must accept a float, for example "%.0f".
            textView.setText(String.format(format, val));
        }
        else {
            textView.setText(String.valueOf(val));
        }

        if(listener != null) {
            float current = currentValue;

            //handle level up
            ResultActivity rsa = (ResultActivity) listener;
            Level l = LevelManager.getInstance(rsa).levelForXp(current);
            // Fires once per new level because currentLevel is raised below; the bar range becomes
            // the span from this level's target to the next.
            if (l.level > rsa.currentLevel) {
                rsa.binding.scoreProgress.setMax(l.nextTarget - l.target);
                rsa.binding.levelTarget.setText(LayoutUtils.newBuilder("/").append(LevelManager.formatCount(l.nextTarget)).toString());
                rsa.binding.levelIcon.setImageDrawable(rsa.getLevelIcon(l.icon));
                rsa.binding.levelTitle.setText(l.title);
                // Stops this block from running again for the same level.
                rsa.currentLevel = l.level;
                SoundEffectPlayer.getInstance(rsa).play(1);

                // show a floating level-up message
                int icon = l.icon;
                String title = l.title;
                String description = rsa.getString(R.string.congratulations);
                // The snackbar text is empty and its background transparent, so only the custom
                // floating view inserted at index 0 is visible.
                Snackbar snackbar = Snackbar.make(rsa.binding.rootLayout, "", Snackbar.LENGTH_LONG);
                View view = rsa.getLayoutInflater().inflate(R.layout.layout_toast_floating_image, null);
                snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
                FrameLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                snackbarLayout.setPadding(0, 0, 0, 0);
                ((ImageView) view.findViewById(R.id.toast_icon))
                        .setImageDrawable(ResourcesCompat.getDrawable(rsa.getResources(), icon, null));
                ((TextView) view.findViewById(R.id.toast_title)).setText(title);
                ((TextView) view.findViewById(R.id.toast_description)).setText(description);
                view.findViewById(R.id.tv_undo).setVisibility(View.GONE);
                view.findViewById(R.id.separator).setVisibility(View.GONE);
                snackbarLayout.addView(view, 0);
                snackbar.show();

                AnalyticsTracker tracker = rsa.getAnalyticsTracker();
                long level = l.level;
                String character = AppPreferences.getInstance(rsa).getCharacter();
                Bundle bundle = new Bundle();
                bundle.putLong("level", level);
                bundle.putString("character", character);
                // Sends a level_up event with the new level and the chosen character.
                tracker.firebaseAnalytics.logEvent("level_up", bundle);
            }
            // Progress is measured from the current level's target: a value of 250.7 with target
            // 200 sets 50.
            rsa.binding.scoreProgress.setProgress(Float.valueOf(current).intValue() - l.target);
        }
    }

    /**
     * Empty marker type for the listener; the code casts it to ResultActivity.
     */
    public interface ResultCallback {

    }
}
