/*
 * Closes the SoundDialogFragment when OK is clicked; settings are saved as they change, so nothing
 * is written here.
 */
package app.ui.dialog;

import android.view.View;

public final class SoundCloseClickListener implements View.OnClickListener {
    public final SoundDialogFragment dialog;

    public SoundCloseClickListener(SoundDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
