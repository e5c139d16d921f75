/*
 * Opens the reminder list from the settings reminder row.
 */
package app.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.lannera.workoutupperbody.ui.activities.ReminderActivity;

public final class ReminderClickListener implements View.OnClickListener {
    /**
     * The settings screen that owns the reminder row; the intent's context and the start both come
     * from it.
     */
    public final SettingsFragment fragment;

    public ReminderClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Nothing is sent with the intent, so the reminder screen opens with its default state.
        fragment.startActivity(new Intent(fragment.getContext(), ReminderActivity.class));
    }
}
