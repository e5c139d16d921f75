/*
 * Saves the picked weekly day count to preferences under "number_days_of_weekly", marks the dialog
 * as saved and closes it.
 */
package app.ui.dialog;

import android.view.View;

import app.data.prefs.AppPreferences;

public final class WeeklySaveListener implements View.OnClickListener {
    public final WeeklyDialogFragment dialog;

    public WeeklySaveListener(WeeklyDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Must be set before dismissal, because onDismiss reads it to decide whether to send the
        // fragment result.
        dialog.daysSaved = true;
        AppPreferences preferences = AppPreferences.getInstance(dialog.getContext());
        preferences.sharedPreferences.edit().putInt("number_days_of_weekly", dialog.currentDays).apply();
        dialog.dismissAllowingStateLoss();
    }
}
