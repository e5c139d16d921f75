/*
 * Closes the quit dialog and then, when a listener is set, calls its observeRestart.
 */
package app.ui.dialog;

import android.view.View;

import app.ui.listeners.RunRestartCallback;

public final class CloseClickListener2 implements View.OnClickListener {
    public final QuitDialog owner;

    public CloseClickListener2(QuitDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        QuitDialog quitDialog = this.owner;
        quitDialog.dismissAllowingStateLoss();
        QuitDialog.QuitListener quitListener = quitDialog.listener;
        // The listener must be a RunRestartCallback; any other QuitListener fails the cast.
        if (quitListener != null) {
            ((RunRestartCallback) quitListener).observeRestart();
        }
    }
}
