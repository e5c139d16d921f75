/*
 * Shared stateless listener for the delete dialog's cancel button; it only dismisses the dialog,
 * and the single INSTANCE is reused for every dialog.
 */
package f.h.a.l.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int zero = ReminderAdapter.ReminderHolder.ZERO;
        dialogInterface.dismiss();
    }
}
