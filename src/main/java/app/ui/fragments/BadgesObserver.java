/*
 * Rebuilds the calorie badge row from a calories total. Entries at the same index in the
 * badge_icon and badge_range arrays form one Badge, unlocked when the total reaches that range,
 * and LevelManager turns each badge into a view. The total is also shown with an "x" prefix and a
 * Kcal unit.
 */
package app.ui.fragments;

import android.content.res.TypedArray;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.R;

import java.util.ArrayList;

import app.achievement.badge.Badge;
import app.achievement.badge.LevelManager;

public final class BadgesObserver implements Observer {
    public final ProfileFragment2 fragment;

    public BadgesObserver(ProfileFragment2 profileFragment2) {
        this.fragment = profileFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileFragment2 fragment = this.fragment;
        Float calories = (Float) obj;
        LevelManager levelManager = LevelManager.getInstance(fragment.getContext());
        TypedArray icons = levelManager.resources.obtainTypedArray(R.array.badge_icon);
        TypedArray ranges = levelManager.resources.obtainTypedArray(R.array.badge_range);
        ArrayList<Badge> badges = new ArrayList<>();
        // Bounded by the icon array; a range entry missing at the same index reads as 0, which any
        // non-negative total reaches.
        for (int i = 0; i < icons.length(); i++) {
            int range = ranges.getInteger(i, 0);
            // Example: range 500 and calories 620.4 give an unlocked badge reading "You have
            // burned 620.4 calories"; an icon entry without a resource falls back to
            // ic_challenge_1.
            badges.add(new Badge(String.format("Burn %s Calories", Integer.valueOf(range)), 0,
                    icons.getResourceId(i, R.drawable.ic_challenge_1), calories.floatValue() >= range,
                    String.format("You have burned %.01f calories", calories),
                    String.format("To get this badge, you need to burn %s calories", Integer.valueOf(range)),
                    "https://trainer.example/workouts"));
        }
        // Typed arrays must be recycled after use; both are fully read by this point.
        icons.recycle();
        ranges.recycle();
        // Cleared first so each update replaces the badges instead of appending to them.
        fragment.binding.badgesContainer.removeAllViews();
        for (Badge badge : badges) {
            fragment.binding.badgesContainer.addView(
                    LevelManager.getInstance(fragment.getContext()).createBadgeView(fragment.requireContext(), badge));
        }
        fragment.binding.caloriesValue.setText(String.format("x%.01f", calories));
        fragment.binding.caloriesUnit.setText("Kcal");
    }
}
