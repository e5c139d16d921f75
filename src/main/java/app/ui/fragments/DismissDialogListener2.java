/*
 * Shared, stateless click handler that closes whichever dialog was clicked, whatever button which
 * names.
 */
package app.ui.fragments;

import android.content.DialogInterface;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {

    public static final DismissDialogListener2 INSTANCE = new DismissDialogListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
