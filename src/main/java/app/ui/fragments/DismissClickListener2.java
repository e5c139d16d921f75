/*
 * Handles a button in a SettingsFragment dialog by first dismissing that dialog and then calling
 * loadEngines on the fragment, so the reload runs after the dialog has closed.
 */
package app.ui.fragments;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final SettingsFragment owner;
    public final Dialog dialog;

    public DismissClickListener2(SettingsFragment settingsFragment, Dialog dialog) {
        this.owner = settingsFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.owner;
        Dialog dialog = this.dialog;
        dialog.dismiss();
        settingsFragment.loadEngines();
    }
}
