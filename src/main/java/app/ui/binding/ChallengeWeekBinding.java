/*
 * The four-week strip of the challenge screen: per week a label, a count of days done and a check,
 * a line segment of the progress bar, and the circles between the segments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.R;

public final class ChallengeWeekBinding implements ViewBinding {
    @NonNull public final View root;
    /**
     * Three circles for four line segments: one circle sits at each boundary between two weeks.
     */
    @NonNull public final View circle1, circle2, circle3;
    @NonNull public final View line1, line2, line3, line4;
    @NonNull public final View check1, check2, check3, check4;
    @NonNull public final TextView label1, label2, label3, label4;
    @NonNull public final TextView count1, count2, count3, count4;

    /**
     * Each view is found by id inside root, which ChallengeBinding passes as the whole
     * activity_challenge view, so these ids must exist somewhere in that layout.
     */
    public ChallengeWeekBinding(@NonNull View root) {
        this.root = root;
        circle1 = root.findViewById(R.id.circle_1);
        circle2 = root.findViewById(R.id.circle_2);
        circle3 = root.findViewById(R.id.circle_3);
        line1 = root.findViewById(R.id.line_1);
        line2 = root.findViewById(R.id.line_2);
        line3 = root.findViewById(R.id.line_3);
        line4 = root.findViewById(R.id.line_4);
        check1 = root.findViewById(R.id.img_check_1);
        check2 = root.findViewById(R.id.img_check_2);
        check3 = root.findViewById(R.id.img_check_3);
        check4 = root.findViewById(R.id.img_check_4);
        label1 = root.findViewById(R.id.txt_week_1);
        label2 = root.findViewById(R.id.txt_week_2);
        label3 = root.findViewById(R.id.txt_week_3);
        label4 = root.findViewById(R.id.txt_week_4);
        count1 = root.findViewById(R.id.txt_count_1);
        count2 = root.findViewById(R.id.txt_count_2);
        count3 = root.findViewById(R.id.txt_count_3);
        count4 = root.findViewById(R.id.txt_count_4);
    }

    /**
     * Returns the root that was passed in; in ChallengeBinding that is the whole screen, not just
     * the strip.
     */
    @NonNull @Override public View getRoot() { return root; }
}
