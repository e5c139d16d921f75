/*
 * Receives the text-to-speech initialisation result for the settings screen: on success it posts
 * SpeechInitRunnable to the main looper, otherwise it refreshes the voice summary at once.
 */
package app.ui.fragments;

import android.os.Handler;
import android.os.Looper;

import app.feedback.dialog.TextToSpeechManager;

import java.util.Objects;

public final class BooleanResultCallback implements TextToSpeechManager.SpeechCallback {
    public final SettingsFragment fragment;

    public BooleanResultCallback(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onResult(boolean z) {
        SettingsFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        if (z) {
            // the callback may arrive off the main thread
            new Handler(Looper.getMainLooper()).post(new SpeechInitRunnable(fragment));
        } else {
            fragment.updateLanguageLabel();
        }
    }
}
