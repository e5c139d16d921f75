/*
 * Starts or pauses music in the run activity's media player service whenever the observed play
 * flag changes.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.services.MediaPlayerService;
import com.lannera.workoutupperbody.ui.activities.RunActivity;

import java.util.Objects;

public final class RunActivityMusicObserver implements Observer {

    private final RunActivity activity;

    public RunActivityMusicObserver(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        RunActivity activity = this.activity;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(activity);
        // true starts playback and false pauses it.
        if (bool) {
            MediaPlayerService mediaPlayerService = activity.mediaPlayerService;
            // The service field can be null. In that case the change is dropped, and this observer
            // does not replay it later.
            if (mediaPlayerService != null) {
                mediaPlayerService.startPlayback();
            }
        } else {
            MediaPlayerService mediaPlayerService2 = activity.mediaPlayerService;
            if (mediaPlayerService2 != null) {
                mediaPlayerService2.pausePlayback();
            }
        }
    }
}
