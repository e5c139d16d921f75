/*
 * Shows one exercise large: its video picture or its image (the toggle switches), its title and
 * description, and a fullscreen mode that leaves only the picture. Opened from the run page's video
 * button and from the camera icon of the exercise dialogs. Extra: WORKOUT_USER_ARG.
 */
package com.lannera.workoutupperbody.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannera.workoutupperbody.R;

import app.data.model.WorkoutUser;
import app.data.prefs.AppPreferences;
import app.ui.base.BaseActivity;
import app.ui.listeners.VideoBackListener;
import app.ui.listeners.VideoToggleListener;
import app.ui.listeners.VideoWorkoutClickListener;
import common.util.AppUtils;

public class VideoWorkoutActivity extends BaseActivity {
    public boolean showVideo = true;
    public boolean isFullscreen = false;
    public WorkoutUser workout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_workout);
        workout = getIntent().getParcelableExtra("WORKOUT_USER_ARG");
        String language = AppPreferences.getInstance(this).getLanguage();
        ((TextView) findViewById(R.id.txt_title)).setText(workout.workout.getLocalizedTitle(language));
        ((TextView) findViewById(R.id.txt_description)).setText(workout.workout.getLocalizedDescription(language));
        findViewById(R.id.btn_back).setOnClickListener(new VideoBackListener(this));
        findViewById(R.id.btn_toggle).setOnClickListener(new VideoToggleListener(this));
        findViewById(R.id.btn_fullscreen).setOnClickListener(new VideoWorkoutClickListener(this));
        updateUi();
    }

    /**
     * Shows the video picture or the image, as showVideo says.
     */
    public void updateUi() {
        AppUtils.loadImage(this, AppUtils.getImagePath(showVideo ? workout.workout.thumb : workout.workout.imageUrl), (ImageView) findViewById(R.id.img_thumb));
    }

    /**
     * Fullscreen hides the description and the status bar; the buttons stay to leave it.
     */
    public void refresh() {
        findViewById(R.id.txt_description).setVisibility(isFullscreen ? View.GONE : View.VISIBLE);
        if (isFullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
