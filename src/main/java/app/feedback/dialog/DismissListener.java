/*
 * Closes its FeedbackPrompt when the bound view is clicked, by calling dismiss on the dialog
 * reference fixed at construction.
 */
package app.feedback.dialog;

import android.view.View;

/**
 * View.OnClickListener that dismisses the associated FeedbackPrompt dialog.
 */
public final class DismissListener implements View.OnClickListener {
    public final FeedbackPrompt dialog;

    public DismissListener(FeedbackPrompt dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
