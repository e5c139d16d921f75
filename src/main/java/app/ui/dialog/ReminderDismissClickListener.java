/*
 * Closes the given RepeatDaysDialog with dismissAllowingStateLoss, which does not throw when the
 * host's state is already saved.
 */
package app.ui.dialog;

import android.view.View;

public final class ReminderDismissClickListener
implements View.OnClickListener {
    public final RepeatDaysDialog dialog;

    public ReminderDismissClickListener(RepeatDaysDialog repeatDaysDialog) {
        this.dialog = repeatDaysDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
