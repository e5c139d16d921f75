/*
 * On each page selection in the run screen's ViewPager2, logs the position, publishes it to the
 * view model's selectedIndex, and then tells workoutPlayer. Observers of selectedIndex are therefore
 * updated before the player reacts.
 */
package app.ui.listeners;

import androidx.viewpager2.widget.ViewPager2;

import app.feedback.dialog.ErrorReporter;

import com.lannera.workoutupperbody.ui.activities.RunActivity;

public class RunPageListener extends ViewPager2.OnPageChangeCallback {
    public final RunActivity activity;

    public RunPageListener(RunActivity runActivity) {
        this.activity = runActivity;
    }

    @Override
    public void onPageSelected(int i) {
        ErrorReporter.logEvent("onPageSelected Position: " + i);
        super.onPageSelected(i);
        this.activity.viewModel.selectedIndex.setValue(Integer.valueOf(i));
        this.activity.workoutPlayer.onPageChanged(i);
    }
}
