/*
 * Shows an XP value as the goal figure along with the matching level title, treating a null
 * emission as 0.
 */
package app.ui.fragments;

import androidx.lifecycle.Observer;

import java.util.Objects;

import app.achievement.badge.Level;
import app.achievement.badge.LevelManager;

public final class ValueObserver implements Observer {
    public final TotalFragment owner;

    public ValueObserver(TotalFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        TotalFragment fragment = this.owner;
        Float value = (Float) obj;
        Objects.requireNonNull(fragment);
        if (value == null) {
            value = Float.valueOf(0.0f);
        }
        // %.0f rounds to a whole number using the default locale, so 12.6 shows as "13".
        fragment.binding.textDay4.setText(String.format("%.0f", value));
        Level levelForXp = LevelManager.getInstance(fragment.getContext()).levelForXp(value.floatValue());
        fragment.binding.textDay1.setText(levelForXp.title);
    }
}
