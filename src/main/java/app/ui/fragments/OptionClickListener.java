/*
 * Click handler that makes the given RunFragment finish the current run; it holds the fragment for
 * as long as it lives.
 */
package app.ui.fragments;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final RunFragment workoutFragment;

    public OptionClickListener(RunFragment workoutFragment) {
        this.workoutFragment = workoutFragment;
    }

    @Override
    public final void onClick(View view) {
        workoutFragment.finishRun();
    }
}
