/*
 * Click handler that links a dialog button to SettingsFragment's openTtsInPlayStore.
 */
package app.ui.fragments;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

// Dismisses the dialog, then hands over to the fragment
public final class DismissDialogListener implements View.OnClickListener {
    public final SettingsFragment host;
    public final Dialog dialog;

    public DismissDialogListener(SettingsFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SettingsFragment host = this.host;
        Dialog dialog = this.dialog;
        // A null host throws here before dismiss, which leaves the dialog open; otherwise the
        // dialog is closed before the host call runs.
        Objects.requireNonNull(host);
        dialog.dismiss();
        host.openTtsInPlayStore();
    }
}
