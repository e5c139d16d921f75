/*
 * Closes the given BmiDialogFragment on click; dismissAllowingStateLoss avoids failing when the
 * fragment's state is already saved.
 */
package app.ui.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final BmiDialogFragment dialog;

    public DismissClickListener(BmiDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
