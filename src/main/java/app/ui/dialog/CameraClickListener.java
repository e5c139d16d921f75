/*
 * Opens the exercise video screen for the workout shown in WorkoutDialogFragment or
 * ReplaceWorkoutDialog (the camera icon). The workout goes along under "WORKOUT_USER_ARG", the
 * key the edit dialog itself reads it from.
 */
package app.ui.dialog;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.data.model.WorkoutUser;
import com.lannera.workoutupperbody.ui.activities.VideoWorkoutActivity;

public final class CameraClickListener implements View.OnClickListener {
    public final DialogFragment dialog;
    public final WorkoutUser workout;

    public CameraClickListener(WorkoutDialogFragment dialog) {
        this.dialog = dialog;
        this.workout = dialog.workout;
    }

    public CameraClickListener(ReplaceWorkoutDialog dialog) {
        this.dialog = dialog;
        this.workout = dialog.workout;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(dialog.requireContext(), VideoWorkoutActivity.class);
        intent.putExtra("WORKOUT_USER_ARG", workout);
        dialog.startActivity(intent);
    }
}
