/*
 * Runs on the main thread once text-to-speech is ready for the settings screen, and refreshes the
 * engine and voice language labels.
 */
package app.ui.fragments;

public final class SpeechInitRunnable implements Runnable {
    public final SettingsFragment fragment;

    public SpeechInitRunnable(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.updateVoiceLanguageLabel();
        fragment.updateLanguageLabel();
    }
}
