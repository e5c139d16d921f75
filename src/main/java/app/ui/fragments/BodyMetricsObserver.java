/*
 * Shows the level matching a points value on the profile screen: its icon, title, a "points/max"
 * text and a progress bar; a null value counts as 0.
 */
package app.ui.fragments;

import androidx.lifecycle.Observer;

import app.achievement.badge.Level;
import app.achievement.badge.LevelManager;

import java.util.Locale;
import java.util.Objects;

public final class BodyMetricsObserver implements Observer {
    public final ProfileFragment2 fragment;

    public BodyMetricsObserver(ProfileFragment2 profileFragment2) {
        this.fragment = profileFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileFragment2 fragment = this.fragment;
        Float points = (Float) obj;
        // Throws NullPointerException at once if the observer was built with a null fragment.
        Objects.requireNonNull(fragment);
        float value;
        if (points == null) {
            value = 0.0F;
        } else {
            value = points;
        }
        Level level = LevelManager.getInstance(fragment.getContext()).levelForXp(value);
        fragment.binding.levelIcon.setImageDrawable(fragment.getDrawable(level.icon));
        fragment.binding.levelName.setText(level.title);
        fragment.binding.levelProgressText.setText(String.format(Locale.getDefault(), "%.0f", Float.valueOf(value)) + "/"
                + LevelManager.formatCount(level.nextTarget));
        // progress is shown relative to the current level's range
        fragment.binding.levelProgress.setMax(level.nextTarget - level.target);
        // Both bounds are shifted by level.target so the bar spans only the current level. Example:
        // target 100, nextTarget 500, value 250.7 gives max 400 and progress 250 − 100 = 150, while
        // the text reads "251/" because %.0f rounds and intValue truncates.
        fragment.binding.levelProgress.setProgress(Float.valueOf(value).intValue() - level.target);
    }
}
