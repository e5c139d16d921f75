/*
 * Redraws a GroupChallengeView's 28-day challenge card from an Integer count of completed days. At
 * zero it shows the go button and hides the progress block; any other count does the reverse. It
 * then fills the days-left text, a rounded percentage and a red-tinted horizontal progress bar
 * from that same count.
 */
package app.ui.bindings;

import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.R;

import java.util.Locale;
import java.util.Objects;

public final class ChallengeProgressObserver implements Observer {
    public final GroupChallengeView challengeView;

    public ChallengeProgressObserver(GroupChallengeView challengeView) {
        this.challengeView = challengeView;
    }

    @Override
    public final void onChanged(Object object) {
        GroupChallengeView groupChallengeView = this.challengeView;
        // A null value would throw on unboxing at the comparison below; values are expected in the
        // range 0 to 28.
        Integer progress = (Integer)object;
        // The challenge runs for 28 days.
        int maxProgress = 28;
        Objects.requireNonNull(groupChallengeView);
        if (progress != 0) {
            groupChallengeView.findViewById(R.id.btn_go).setVisibility(View.GONE);
            groupChallengeView.findViewById(R.id.layout_progress).setVisibility(View.VISIBLE);
        } else {
            groupChallengeView.findViewById(R.id.btn_go).setVisibility(View.VISIBLE);
            groupChallengeView.findViewById(R.id.layout_progress).setVisibility(View.GONE);
        }
        int daysLeft = maxProgress - progress;
        ((TextView)groupChallengeView.findViewById(R.id.txt_days_left)).setText(String.format(groupChallengeView.getResources().getString(R.string.challange_days_left), daysLeft));
        // Example: progress 7 gives 21 days left and 25.0, shown as "25%"; progress 1 gives 3.57,
        // which %.0f rounds to "4%".
        float percentage = (float)progress / (float)maxProgress * 100.0f;
        ((TextView)groupChallengeView.findViewById(R.id.txt_progress)).setText(String.format(Locale.getDefault(), "%.0f", Float.valueOf(percentage)) + "%");
        ProgressBar progressBar = groupChallengeView.findViewById(androidx.appcompat.R.id.progress_horizontal);
        // The tint is reapplied on every change; SRC_IN recolors the bar's drawable red while
        // keeping its shape.
        progressBar.getProgressDrawable().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.RED, BlendModeCompat.SRC_IN));
        progressBar.setMax(maxProgress);
        progressBar.setProgress(progress);
    }
}
