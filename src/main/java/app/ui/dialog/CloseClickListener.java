/*
 * Closes the BirthdayDialogFragment it was built with when clicked, through
 * dismissAllowingStateLoss, without writing anything.
 */
package app.ui.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final BirthdayDialogFragment dialog;

    public CloseClickListener(BirthdayDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
