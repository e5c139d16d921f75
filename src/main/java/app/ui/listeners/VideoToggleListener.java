/*
 * Click handler that flips the video screen's showVideo flag and then calls updateUi, so the views
 * are redrawn from the new value.
 */
package app.ui.listeners;

import android.view.View;

import com.lannera.workoutupperbody.ui.activities.VideoWorkoutActivity;

public final class VideoToggleListener implements View.OnClickListener {

    public final VideoWorkoutActivity activity;

    public VideoToggleListener(VideoWorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showVideo = !activity.showVideo;
        activity.updateUi();
    }
}
