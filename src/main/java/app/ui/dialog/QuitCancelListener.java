/*
 * Closes the QuitDialog without saving a reminder and without calling its listener.
 */
package app.ui.dialog;

import android.view.View;

/**
 * Dismisses the QuitDialog.
 */
public final class QuitCancelListener implements View.OnClickListener {
    public final QuitDialog dialog;
    public QuitCancelListener(QuitDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
