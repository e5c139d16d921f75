/*
 * LiveData observer for the run screen that ignores the emitted value. On each change it refreshes
 * the controls, passing whether the section is of type 1, and stops all media playback.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.ui.activities.RunActivity;

public final class RunStateObserver implements Observer {

    public final RunActivity activity;

    public RunStateObserver(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object ignored) {
        RunActivity a = this.activity;
        a.updateControls(a.sectionUser.section.type == 1, false);
        // The media service can be absent, so playback is stopped only when it is set.
        if (a.mediaPlayerService != null) {
            a.mediaPlayerService.stopAll(true);
        }
    }
}
