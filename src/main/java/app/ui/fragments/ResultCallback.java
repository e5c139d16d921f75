/*
 * Receives the outcome of a TextToSpeechManager check for SettingsFragment: a true result posts
 * VoiceTestDialogRunnable to the main looper, so it runs on the UI thread whichever thread
 * reported the result, while false refreshes the language label directly on the calling thread.
 */
package app.ui.fragments;

import android.os.Handler;
import android.os.Looper;

import app.feedback.dialog.TextToSpeechManager;

public final class ResultCallback implements TextToSpeechManager.SpeechCallback {
    public final SettingsFragment presenter;

    public ResultCallback(SettingsFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(boolean result) {
        SettingsFragment settingsFragment = this.presenter;

        if (result) {
            new Handler(Looper.getMainLooper()).post(new VoiceTestDialogRunnable(settingsFragment));
        } else {
            settingsFragment.updateLanguageLabel();
        }
    }
}
