/*
 * Opens the replace-workout dialog when a view is clicked. Before handing it the activity's
 * current workout user, it stamps that object as a replacement and gives it fresh ids.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.lannera.workoutupperbody.ui.activities.ReplaceActivity;

import app.data.model.WorkoutUser;
import app.ui.dialog.ReplaceWorkoutDialog;

import common.util.AppUtils;

public final class ReplaceActivityClickListener implements View.OnClickListener {

    private final ReplaceActivity activity;

    public ReplaceActivityClickListener(ReplaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ReplaceActivity activity = this.activity;
        WorkoutUser workoutUser = activity.workoutUser;
        ReplaceWorkoutDialog dialog = new ReplaceWorkoutDialog();
        Bundle arguments = new Bundle();
        // These fields are set on the activity's own object before it is parcelled, so they remain
        // set on it after the click.
        workoutUser.replaced = true;
        workoutUser.userId = String.valueOf(workoutUser.workout.id);
        // The id is the workout id, a dash and five random characters. For example, id 12 gives
        // "12-" plus five characters, and every click produces a new one.
        workoutUser.workoutUserId = workoutUser.workout.id + "-" + AppUtils.randomString(5);
        arguments.putParcelable("workout_user_arg", workoutUser);
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), null);
    }
}
