/*
 * Toggles VideoWorkoutActivity between fullscreen and normal display on each click.
 */
package app.ui.listeners;

import android.view.View;

import com.lannera.workoutupperbody.ui.activities.VideoWorkoutActivity;

public final class VideoWorkoutClickListener implements View.OnClickListener {
    public final VideoWorkoutActivity activity;

    public VideoWorkoutClickListener(VideoWorkoutActivity videoWorkoutActivity) {
        this.activity = videoWorkoutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoWorkoutActivity videoWorkoutActivity = this.activity;
        // The flag is flipped before refresh, so refresh works from the new mode.
        videoWorkoutActivity.isFullscreen = !videoWorkoutActivity.isFullscreen;
        videoWorkoutActivity.refresh();
    }
}
