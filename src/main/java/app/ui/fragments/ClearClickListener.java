/*
 * Click handler that fires the activity view model's clearEvent by setting it to null, so whatever
 * observes it reacts to the click.
 */
package app.ui.fragments;

import android.view.View;

public final class ClearClickListener implements View.OnClickListener {
    public final RunFragment workoutFragment;

    public ClearClickListener(RunFragment workoutFragment) {
        this.workoutFragment = workoutFragment;
    }

    @Override
    public final void onClick(View view) {
        workoutFragment.activityViewModel.clearEvent.setValue(null);
    }
}
