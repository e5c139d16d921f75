/*
 * Click handler that opens a new SoundDialogFragment from RunFragment, using that fragment's child
 * fragment manager so the dialog is tied to it; no tag is given.
 */
package app.ui.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.dialog.SoundDialogFragment;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final RunFragment workoutFragment;

    public ShowDialogClickListener(RunFragment workoutFragment) {
        this.workoutFragment = workoutFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.workoutFragment;
        SoundDialogFragment dialogFragment = new SoundDialogFragment();
        dialogFragment.show(fragment.getChildFragmentManager(), null);
    }
}
