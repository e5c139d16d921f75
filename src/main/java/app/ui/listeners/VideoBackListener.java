/*
 * Click handler for the video screen's back control. It routes through onBackPressed, so the
 * activity's normal back handling applies.
 */
package app.ui.listeners;

import android.view.View;

import com.lannera.workoutupperbody.ui.activities.VideoWorkoutActivity;

public final class VideoBackListener implements View.OnClickListener {

    public final VideoWorkoutActivity activity;

    public VideoBackListener(VideoWorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
