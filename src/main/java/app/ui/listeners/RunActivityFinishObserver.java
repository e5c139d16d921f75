/*
 * Reacts to a "next" signal in RunActivity. It advances the pager one page, or finishes the
 * workout once the last page is reached.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.services.MediaPlayerService;
import com.lannera.workoutupperbody.ui.activities.RunActivity;

public final class RunActivityFinishObserver implements Observer {
    public final RunActivity activity;

    public RunActivityFinishObserver(RunActivity runActivity) {
        this.activity = runActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        RunActivity runActivity = this.activity;
        // The Void payload carries nothing; only the arrival of the signal matters.
        Void value = (Void) obj;
        int intValue = runActivity.viewModel.selectedIndex.getValue().intValue();
        // With 5 pages, index 3 moves to page 4, while index 4 takes the finish path.
        if (intValue < runActivity.workouts.size() - 1) {
            runActivity.pager.setCurrentItem(intValue + 1);
            return;
        }
        // The first argument is true only for a challenge run. After finishing, all
        // playback stops if a player service is set, and the finish event is logged.
        runActivity.finishWorkout(runActivity.getIntent().hasExtra("challenge"), true);
        MediaPlayerService mediaPlayerService = runActivity.mediaPlayerService;
        if (mediaPlayerService != null) {
            mediaPlayerService.stopAll(true);
        }
        runActivity.analytics().logEvent("on_finish_workout");
    }
}
