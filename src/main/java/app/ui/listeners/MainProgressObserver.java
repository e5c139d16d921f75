/*
 * Updates MainActivity's level label and progress bar when the experience value changes. It then
 * refreshes the progress notification with that value and the view model's total.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.ui.activities.MainActivity;

import app.achievement.badge.Level;
import app.achievement.badge.LevelManager;
import app.notify2.NotificationHelper;
import app.ui.viewmodel.SetupViewModel;

import java.util.Objects;

public final class MainProgressObserver implements Observer {
    public final MainActivity activity;

    public MainProgressObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int intValue;
        MainActivity mainActivity = this.activity;
        Float f = (Float) obj;
        Objects.requireNonNull(mainActivity);
        // A null value is treated as 0 experience.
        if (f == null) {
            f = Float.valueOf(0.0f);
        }
        Level levelForXp = LevelManager.getInstance(mainActivity).levelForXp(f.floatValue());
        mainActivity.binding.navHeader.levelLabel.setText(levelForXp.title);
        mainActivity.binding.navHeader.progressBar.setVisibility(View.VISIBLE);
        // The bar spans only the current level. With target 100, nextTarget 250 and xp 175.6, max
        // is 150 and progress is 75, because intValue truncates before the target is subtracted.
        mainActivity.binding.navHeader.progressBar.setMax(levelForXp.nextTarget - levelForXp.target);
        mainActivity.binding.navHeader.progressBar.setProgress(f.intValue() - levelForXp.target);
        NotificationHelper notificationHelper = NotificationHelper.getInstance(mainActivity);
        SetupViewModel setupViewModel = mainActivity.viewModel;
        // A missing total is passed to the notification as 0.
        if (setupViewModel.total.getValue() != null) {
            intValue = setupViewModel.total.getValue().intValue();
        } else {
            intValue = 0;
        }
        notificationHelper.showProgressNotification(intValue, f.floatValue());
    }
}
