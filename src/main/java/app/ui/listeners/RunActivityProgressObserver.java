/*
 * Applies a changed volume value from RunActivity to the background music player tied to its media
 * player service.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.services.MediaPlayerService;
import com.lannera.workoutupperbody.ui.activities.RunActivity;

import app.feedback.dialog.BackgroundMusicPlayer;

public final class RunActivityProgressObserver implements Observer {
    public final RunActivity activity;

    public RunActivityProgressObserver(RunActivity runActivity) {
        this.activity = runActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        RunActivity runActivity = this.activity;
        Integer num = (Integer) obj;
        MediaPlayerService mediaPlayerService = runActivity.mediaPlayerService;
        // Changes that arrive while no service is set are dropped, not queued. The volume is
        // applied again only on the next change after a service exists.
        if (mediaPlayerService != null) {
            BackgroundMusicPlayer.getInstance(mediaPlayerService).setVolume(num.intValue());
        }
    }
}
