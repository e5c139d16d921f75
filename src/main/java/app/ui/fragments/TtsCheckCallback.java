/*
 * Reacts to the text-to-speech manager's status report for a settings fragment. On success it
 * posts a VoiceTestDialogRunnable to the main looper; on failure it refreshes the voice language label
 * directly on the calling thread.
 */
package app.ui.fragments;

import android.os.Handler;
import android.os.Looper;

import app.feedback.dialog.TextToSpeechManager;

public final class TtsCheckCallback implements TextToSpeechManager.SpeechCallback {
    public final SettingsFragment settingsFragment;

    public TtsCheckCallback(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onResult(boolean bl) {
        SettingsFragment fragment = this.settingsFragment;
        if (bl) {
            new Handler(Looper.getMainLooper()).post(new VoiceTestDialogRunnable(fragment));
        } else {
            fragment.updateLanguageLabel();
        }
    }
}
