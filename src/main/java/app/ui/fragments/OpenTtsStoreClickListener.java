/*
 * Forwards every click to openTtsInPlayStore on the SettingsFragment it was built with.
 */
package app.ui.fragments;

import android.view.View;

public final class OpenTtsStoreClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public OpenTtsStoreClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        settingsFragment.openTtsInPlayStore();
    }
}
