/*
 * Holds the views of the workout result screen (activity_result): the session's exercises,
 * calories and time, the level panel (icon, title, score, target and progress bar) that counts up
 * with the new calories, the button back to the main screen, the confetti view on top, and the
 * root the level-up message is anchored to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class ResultBinding implements ViewBinding {
    @NonNull public final View rootLayout;
    @NonNull public final TextView txtExercises;
    @NonNull public final TextView txtCalories;
    @NonNull public final TextView txtTime;
    @NonNull public final ImageView levelIcon;
    @NonNull public final TextView levelTitle;
    @NonNull public final TextView scoreText;
    @NonNull public final TextView levelTarget;
    @NonNull public final ProgressBar scoreProgress;
    @NonNull public final View btnDone;
    @NonNull public final KonfettiView konfetti;

    public ResultBinding(@NonNull View rootLayout) {
        this.rootLayout = rootLayout;
        txtExercises = rootLayout.findViewById(R.id.txt_exercises);
        txtCalories = rootLayout.findViewById(R.id.txt_calories);
        txtTime = rootLayout.findViewById(R.id.txt_time);
        levelIcon = rootLayout.findViewById(R.id.level_icon);
        levelTitle = rootLayout.findViewById(R.id.level_title);
        scoreText = rootLayout.findViewById(R.id.score_text);
        levelTarget = rootLayout.findViewById(R.id.level_target);
        scoreProgress = rootLayout.findViewById(R.id.score_progress);
        btnDone = rootLayout.findViewById(R.id.btn_done);
        konfetti = rootLayout.findViewById(R.id.konfetti);
    }

    @NonNull @Override public View getRoot() { return rootLayout; }

    @NonNull
    public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
        return new ResultBinding(inflater.inflate(R.layout.activity_result, null, false));
    }
}
