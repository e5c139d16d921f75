/*
 * Dialog button handler that only dismisses its dialog. Because it keeps no fields, the single
 * shared INSTANCE can serve any dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class CloseDialogListener implements DialogInterface.OnClickListener {

    public static final CloseDialogListener INSTANCE = new CloseDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
