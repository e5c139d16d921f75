/*
 * Handles a tap in the voice engine dialog: stores the chosen engine, resets the voice,
 * refreshes both summaries and restarts text-to-speech.
 */
package app.ui.fragments;

import android.content.DialogInterface;

import app.feedback.dialog.TextToSpeechManager;
import app.data.prefs.AppPreferences;

import java.util.Objects;

public final class SelectItemClickListener implements android.content.DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public SelectItemClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        SettingsFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        dialogInterface.dismiss();
        // i2 is the tapped position and indexes fragment.voiceEngines directly, so that list must be
        // in the same order as the dialog items.
        AppPreferences.getInstance(fragment.getContext()).setSelectedEngine(fragment.voiceEngines.get(i2));
        // The stored voice is replaced with an empty string before reinitialising, so the previous
        // engine's voice is not kept.
        AppPreferences.getInstance(fragment.getContext()).setVoice("");
        fragment.updateLanguageLabel();
        fragment.updateVoiceLanguageLabel();
        // ConditionCallback receives the outcome of this initialisation.
        TextToSpeechManager.getInstance().reinitialize(fragment.getContext(), true, new ConditionCallback(fragment));
    }
}
