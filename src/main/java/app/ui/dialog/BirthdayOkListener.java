/*
 * Handles the confirm button of BirthdayDialogFragment: it stores the chosen birthday under
 * "birthday", marks that a result exists, then closes the dialog.
 */
package app.ui.dialog;

import android.view.View;

import app.data.prefs.AppPreferences;
import common.util.AppUtils;

public final class BirthdayOkListener implements View.OnClickListener {
    public final BirthdayDialogFragment dialog;

    public BirthdayOkListener(BirthdayDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        BirthdayDialogFragment dialogFragment = this.dialog;
        // -1 means no date was picked; the dialog then closes without writing anything, and
        // hasResult is left unchanged.
        if (dialogFragment.selectedDate != -1L) {
            AppPreferences preferences = AppPreferences.getInstance(dialogFragment.getContext());
            long birthday = dialogFragment.selectedDate;
            AppUtils.processTimestamp(birthday);
            preferences.sharedPreferences.edit().putLong("birthday", birthday).apply();
            dialogFragment.hasResult = true;
        }

        dialogFragment.dismissAllowingStateLoss();
    }
}
