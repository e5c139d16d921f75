/*
 * LiveData observer that forwards each emitted Integer to the SoundEffectPlayer singleton as its
 * volume, so the run screen's volume value drives effect playback.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import app.feedback.dialog.SoundEffectPlayer;

import com.lannera.workoutupperbody.ui.activities.RunActivity;

public final class RunIntegerObserver implements Observer {

    public final RunActivity activity;

    public RunIntegerObserver(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object volumeObj) {
        RunActivity a = this.activity;
        Integer volume = (Integer) volumeObj;
        SoundEffectPlayer.getInstance(a).setVolume(volume);
    }
}
