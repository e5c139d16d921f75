/*
 * Closes HeightDialogFragment without touching heightDefault, resultReady or preferences, so a
 * cancelled pick leaves stored values unchanged.
 */
package app.ui.dialog;

import android.view.View;

/**
 * Dismisses HeightDialogFragment.
 */
public final class HeightCancelListener implements View.OnClickListener {
    public final HeightDialogFragment dialog;

    public HeightCancelListener(HeightDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
