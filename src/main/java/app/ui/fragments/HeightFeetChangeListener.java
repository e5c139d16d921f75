/*
 * Opens the device's text-to-speech settings from the settings device-setting row; with no such
 * screen, the failure is logged.
 */
package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import app.feedback.dialog.ErrorReporter;

public final class HeightFeetChangeListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public HeightFeetChangeListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            fragment.startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
        } catch (ActivityNotFoundException e) {
            ErrorReporter.logException(e);
        }
    }
}
