/*
 * Applies the language chosen in a selection dialog. The item index picks a tag from the options'
 * paths list, which is stored as the app locale. The settings label is then refreshed and the
 * text-to-speech engine re-initialised with a callback into the settings fragment.
 */
package app.ui.fragments;

import android.content.DialogInterface;

import app.data.model.LocaleIntent;
import app.feedback.dialog.TextToSpeechManager;
import app.data.prefs.AppPreferences;

public final class ConfirmSelectionDialogListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;
    public final LocaleIntent options;

    public ConfirmSelectionDialogListener(SettingsFragment fragment, LocaleIntent options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        final SettingsFragment settingsFragment = this.fragment;
        LocaleIntent localeIntent = this.options;

        dialog.dismiss();

        // which must be a valid index into paths, so the dialog's items must be listed in the same
        // order; an out-of-range index throws.
        String tag = localeIntent.paths.get(which);

        AppPreferences.getInstance(settingsFragment.getContext()).setLocale(tag);
        settingsFragment.updateLanguageLabel();

        TextToSpeechManager.getInstance().reinitialize(settingsFragment.getContext(), true, new TtsCheckCallback(settingsFragment));
    }
}
