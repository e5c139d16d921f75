/*
 * Views of the 28-day challenge screen (activity_challenge): the four-week strip, the days left,
 * the progress text and bar, the start button and the container of the week day lists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.R;

public final class ChallengeBinding implements ViewBinding {
    @NonNull public final View root;
    @NonNull public final ChallengeWeekBinding week;
    @NonNull public final TextView daysLeft;
    @NonNull public final TextView progressText;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final View startButton;

    public ChallengeBinding(@NonNull View root) {
        this.root = root;
        week = new ChallengeWeekBinding(root);
        daysLeft = root.findViewById(R.id.txt_days_left);
        progressText = root.findViewById(R.id.txt_progress);
        progressBar = root.findViewById(R.id.progress_bar);
        startButton = root.findViewById(R.id.btn_start);
    }

    @NonNull
    public static ChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        return new ChallengeBinding(inflater.inflate(R.layout.activity_challenge, null, false));
    }

    @NonNull @Override public View getRoot() { return root; }
}
