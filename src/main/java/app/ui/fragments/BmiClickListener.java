/*
 * Opens a new BMI dialog through the BMI fragment's parent fragment manager, with no tag, whenever
 * the attached view is clicked.
 */
package app.ui.fragments;

import android.view.View;

import app.ui.dialog.BmiDialogFragment;

public final class BmiClickListener implements View.OnClickListener {
    public final BmiFragment fragment;

    public BmiClickListener(BmiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        new BmiDialogFragment().show(fragment.getParentFragmentManager(), null);
    }
}
