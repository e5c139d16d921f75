/*
 * Opens the exercise video screen for the run's current exercise when its page's video button
 * fires; the run waits behind it, as on any other screen change.
 */
package app.ui.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.ui.activities.RunActivity;
import com.lannera.workoutupperbody.ui.activities.VideoWorkoutActivity;

public final class RunVideoObserver implements Observer {
    public final RunActivity activity;

    public RunVideoObserver(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object ignored) {
        Intent intent = new Intent(activity, VideoWorkoutActivity.class);
        intent.putExtra("WORKOUT_USER_ARG", activity.workouts.get(activity.viewModel.selectedIndex.getValue()));
        activity.startActivity(intent);
    }
}
