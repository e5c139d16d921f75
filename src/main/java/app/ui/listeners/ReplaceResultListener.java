/*
 * Takes the exercise ReplaceWorkoutDialog hands back and returns it to the plan editor as the
 * replacement, under "workout", closing the replace screen.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

import com.lannera.workoutupperbody.ui.activities.ReplaceActivity;

public final class ReplaceResultListener implements FragmentResultListener {
    public final ReplaceActivity activity;

    public ReplaceResultListener(ReplaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("workout", (Parcelable) result.getParcelable("value")));
        activity.finish();
    }
}
