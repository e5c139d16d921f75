/*
 * Handles the cancel button of the written-review dialog: it closes that dialog first, then calls
 * NpsDialog.exitToHome, which leaves for the home screen only when closeToHome is set.
 */
package app.feedback.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * OnClickListener that dismisses the negative-feedback dialog and navigates home.
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final NpsDialog owner;
    public final Dialog dialog;

    public DialogDismissListener(NpsDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        owner.exitToHome();
    }
}
