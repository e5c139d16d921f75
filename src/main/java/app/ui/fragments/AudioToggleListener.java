/*
 * Click handler that flips the "audio_background" preference and posts the new value to
 * RunFragment's progressViewModel.firstFlag, so observers of that LiveData see the change.
 */
package app.ui.fragments;

import android.view.View;

import app.data.prefs.AppPreferences;
import common.helpers.LayoutUtils;

public final class AudioToggleListener implements View.OnClickListener {
    public final RunFragment settingsFragment;

    public AudioToggleListener(RunFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        RunFragment settingsFragment = this.settingsFragment;
        // The old value is read through isAudioBackground, but the new one is written directly
        // under the literal key, so the toggle alternates only while both refer to the same key;
        // example: true is read, false is stored and posted.
        boolean audioOn = !AppPreferences.getInstance(settingsFragment.getContext()).isAudioBackground();
        LayoutUtils.putBoolean(AppPreferences.getInstance(settingsFragment.getContext()).prefs, "audio_background", audioOn);
        settingsFragment.progressViewModel.firstFlag.postValue(audioOn);
    }
}
