/*
 * Reacts to the speech engine's readiness result for the settings fragment. When the engine is
 * ready, the voice test dialog is posted to the main looper so it runs on the UI thread whichever
 * thread reported. Otherwise only the language label is refreshed.
 */
package app.ui.fragments;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import app.feedback.dialog.TextToSpeechManager;

public final class ConditionCallback implements TextToSpeechManager.SpeechCallback {
    public final SettingsFragment owner;

    public ConditionCallback(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public final void onResult(boolean ready) {
        SettingsFragment fragment = this.owner;
        Objects.requireNonNull(fragment);
        if (ready) {
            new Handler(Looper.getMainLooper()).post(new VoiceTestDialogRunnable(fragment));
        } else {
            fragment.updateLanguageLabel();
        }
    }
}
