/*
 * Shared dialog button handler that only dismisses the dialog, whichever button was pressed; one
 * instance serves every dialog.
 */
package app.ui.fragments;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {        dialog.dismiss();
    }
}
