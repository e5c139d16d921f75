/*
 * Asks the text-to-speech engine to download more voice data, from the settings download-more
 * row; with no engine to handle it, the failure is logged.
 */
package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import app.feedback.dialog.ErrorReporter;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SubscriptionClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            fragment.startActivity(new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA));
        } catch (ActivityNotFoundException e) {
            ErrorReporter.logException(e);
        }
    }
}
