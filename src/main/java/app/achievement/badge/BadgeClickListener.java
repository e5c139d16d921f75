/*
 * Opens a tapped badge on the achievement screen, which shows it and lets the user share it.
 */
package app.achievement.badge;

import android.content.Intent;
import android.view.View;

import com.lannera.workoutupperbody.ui.activities.AchievementActivity;

public final class BadgeClickListener implements View.OnClickListener {
    public final BadgeView view;
    public final LevelManager.OnBadgeClickListener listener;

    public BadgeClickListener(BadgeView view, LevelManager.OnBadgeClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onClick(View clicked) {
        view.getContext().startActivity(new Intent(view.getContext(), AchievementActivity.class).putExtra("badge", view.badge));
    }
}
