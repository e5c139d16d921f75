/*
 * Commits the first-day-of-week choice: it marks the dialog as changed, writes firstDay under
 * "first_day_of_week" and closes the dialog. apply() updates the in-memory preferences at once and
 * writes to disk in the background.
 */
package app.ui.dialog;

import android.view.View;

import app.data.prefs.AppPreferences;

public final class FirstDaySaveClickListener implements View.OnClickListener {
    public final FirstDayOfWeekDialog owner;

    public FirstDaySaveClickListener(FirstDayOfWeekDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FirstDayOfWeekDialog firstDayOfWeekDialog = this.owner;
        firstDayOfWeekDialog.changed = true;
        AppPreferences appPreferences = AppPreferences.getInstance(firstDayOfWeekDialog.getContext());
        int firstDay = firstDayOfWeekDialog.firstDay;
        appPreferences.preferences.edit().putInt("first_day_of_week", firstDay).apply();
        firstDayOfWeekDialog.dismissAllowingStateLoss();
    }
}
