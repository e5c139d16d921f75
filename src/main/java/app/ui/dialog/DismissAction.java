/*
 * Closes the QuitDialog and, when its listener is set, calls observeRestart on it.
 * ReminderTimeClickListener passes it into the reminder save chain.
 */
package app.ui.dialog;

import app.ui.listeners.RunRestartCallback;

/**
 * Action to dismiss the QuitDialog and invoke the restart callback if present.
 */
public final class DismissAction implements io.reactivex.functions.Action {
    public final QuitDialog dialog;
    public DismissAction(QuitDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void run() {
        dialog.dismissAllowingStateLoss();
        QuitDialog.QuitListener listener = dialog.listener;
        if (listener != null) {
            ((RunRestartCallback) listener).observeRestart();
        }
    }
}
