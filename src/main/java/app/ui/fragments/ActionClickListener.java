/*
 * Click handler that tells the given RunFragment to skip the current run; it keeps the fragment
 * reference for as long as it lives.
 */
package app.ui.fragments;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final RunFragment workoutFragment;

    public ActionClickListener(RunFragment workoutFragment) {
        this.workoutFragment = workoutFragment;
    }

    @Override
    public final void onClick(View view) {
        workoutFragment.skipRun();
    }
}
