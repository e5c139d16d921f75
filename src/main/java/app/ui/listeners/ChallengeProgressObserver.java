/*
 * Redraws the 28-day challenge screen whenever the observed ChallengeUser changes. The entry's
 * id is parsed as the current day number, and a null entry means day 0. The days done are
 * divided by 7 to pick the weeks drawn as done, in progress or pending, with day 0 drawn as fully
 * complete. The same day number then sets the days-left text, the percentage label and a progress
 * bar out of 28. Everything is written into the activity's binding views, and currentDay is left
 * on the activity for other handlers to read.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.lifecycle.Observer;

import app.data.model.ChallengeUser;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.ChallengeActivity;

import common.helpers.LayoutUtils;

import java.util.Locale;

public final class ChallengeProgressObserver implements Observer {

    public final ChallengeActivity challengeActivity;

    public ChallengeProgressObserver(ChallengeActivity challengeActivity) {
        this.challengeActivity = challengeActivity;
    }

    @Override
    public final void onChanged(Object ignored) {
        ChallengeActivity a = this.challengeActivity;

        ChallengeUser user = (ChallengeUser) ignored;
        a.currentDay = 0;
        if (user != null) {
            // Integer.parseInt throws NumberFormatException if id is not a plain number, and
            // the observer then stops before any view is updated.
            a.currentDay = Integer.parseInt(user.id);
        }

        // The day within the current week, counted from 0: day 1 gives 0, day 10 gives 9 % 7 = 2,
        // day 7 gives 6. On day 0 it is -1, but the default branch never uses it.
        String daysLeftRemain = (a.currentDay - 1) % 7 + "";

        // Week index; day 0 and any week past the third show every week as done.
        switch (a.currentDay == 0 ? -1 : (a.currentDay - 1) / 7) {
            // Days 8 to 14: weeks one and two are highlighted, week one's count is fixed at a
            // green 7, and week two's count shows the in-week day.
            case 1:
                LayoutUtils.setViewTint(a, R.color.colorAccent, a.binding.week.circle1);
                LayoutUtils.setViewTint(a, R.color.colorAccent, a.binding.week.circle2);
                LayoutUtils.setViewTint(a, R.color.text_gray_light, a.binding.week.circle3);

                a.setActive(a.binding.week.line1, true);
                a.setActive(a.binding.week.line2, true);
                a.setActive(a.binding.week.line3, false);
                a.setActive(a.binding.week.line4, false);

                LayoutUtils.setTextTint(a, R.color.colorAccent, a.binding.week.label1);
                LayoutUtils.setTextTint(a, R.color.colorAccent, a.binding.week.label2);
                LayoutUtils.setTextTint(a, R.color.text_gray_light, a.binding.week.label3);
                LayoutUtils.setTextTint(a, R.color.text_gray_light, a.binding.week.label4);

                a.binding.week.check1.setVisibility(View.VISIBLE);
                a.binding.week.count1.setText("7");
                LayoutUtils.setTextTint(a, R.color.colorGreen, a.binding.week.count1);
                a.binding.week.check2.setVisibility(View.VISIBLE);
                a.binding.week.check3.setVisibility(View.GONE);
                a.binding.week.check4.setVisibility(View.GONE);

                a.binding.week.count2.setText(daysLeftRemain);
                break;
            // Days 1 to 7: only week one is highlighted, and its count shows the in-week day, so
            // day 1 shows 0.
            case 0:
                LayoutUtils.setViewTint(a, R.color.colorAccent, a.binding.week.circle1);
                LayoutUtils.setViewTint(a, R.color.text_gray_light, a.binding.week.circle2);
                LayoutUtils.setViewTint(a, R.color.text_gray_light, a.binding.week.circle3);

                a.setActive(a.binding.week.line1, true);
                a.setActive(a.binding.week.line2, false);
                a.setActive(a.binding.week.line3, false);
                a.setActive(a.binding.week.line4, false);

                LayoutUtils.setTextTint(a, R.color.colorAccent, a.binding.week.label1);
                LayoutUtils.setTextTint(a, R.color.text_gray_light, a.binding.week.label2);
                LayoutUtils.setTextTint(a, R.color.text_gray_light, a.binding.week.label3);
                LayoutUtils.setTextTint(a, R.color.text_gray_light, a.binding.week.label4);

                a.binding.week.check1.setVisibility(View.VISIBLE);
                a.binding.week.check2.setVisibility(View.GONE);
                a.binding.week.check3.setVisibility(View.GONE);
                a.binding.week.check4.setVisibility(View.GONE);

                a.binding.week.count1.setText(daysLeftRemain);
                LayoutUtils.setTextTint(a, R.color.text_gray_light, a.binding.week.count1);
                a.binding.week.count2.setText("0");
                LayoutUtils.setTextTint(a, R.color.text_gray_light, a.binding.week.count2);
                a.binding.week.count3.setText("0");
                LayoutUtils.setTextTint(a, R.color.text_gray_light, a.binding.week.count3);
                a.binding.week.count4.setText("0");
                LayoutUtils.setTextTint(a, R.color.text_gray_light, a.binding.week.count4);
                break;
            // Days 15 to 21: weeks one to three are highlighted, the first two counts are a green
            // 7, and week three's count shows the in-week day.
            case 2:
                LayoutUtils.setViewTint(a, R.color.colorAccent, a.binding.week.circle1);
                LayoutUtils.setViewTint(a, R.color.colorAccent, a.binding.week.circle2);
                LayoutUtils.setViewTint(a, R.color.colorAccent, a.binding.week.circle3);

                a.setActive(a.binding.week.line1, true);
                a.setActive(a.binding.week.line2, true);
                a.setActive(a.binding.week.line3, true);
                a.setActive(a.binding.week.line4, false);

                LayoutUtils.setTextTint(a, R.color.colorAccent, a.binding.week.label1);
                LayoutUtils.setTextTint(a, R.color.colorAccent, a.binding.week.label2);
                LayoutUtils.setTextTint(a, R.color.colorAccent, a.binding.week.label3);
                LayoutUtils.setTextTint(a, R.color.text_gray_light, a.binding.week.label4);

                a.binding.week.check1.setVisibility(View.VISIBLE);
                a.binding.week.count1.setText("7");
                LayoutUtils.setTextTint(a, R.color.colorGreen, a.binding.week.count1);
                a.binding.week.check2.setVisibility(View.VISIBLE);
                a.binding.week.count2.setText("7");
                LayoutUtils.setTextTint(a, R.color.colorGreen, a.binding.week.count2);
                a.binding.week.check3.setVisibility(View.VISIBLE);
                a.binding.week.check4.setVisibility(View.GONE);

                a.binding.week.count3.setText(daysLeftRemain);
                break;
            // Days 22 to 28: every line and label is highlighted, the first three counts are a
            // green 7, and week four's count shows the in-week day.
            case 3:
                LayoutUtils.setViewTint(a, R.color.colorAccent, a.binding.week.circle1);
                LayoutUtils.setViewTint(a, R.color.colorAccent, a.binding.week.circle2);
                LayoutUtils.setViewTint(a, R.color.colorAccent, a.binding.week.circle3);

                a.setActive(a.binding.week.line1, true);
                a.setActive(a.binding.week.line2, true);
                a.setActive(a.binding.week.line3, true);
                a.setActive(a.binding.week.line4, true);

                LayoutUtils.setTextTint(a, R.color.colorAccent, a.binding.week.label1);
                LayoutUtils.setTextTint(a, R.color.colorAccent, a.binding.week.label2);
                LayoutUtils.setTextTint(a, R.color.colorAccent, a.binding.week.label3);
                LayoutUtils.setTextTint(a, R.color.colorAccent, a.binding.week.label4);

                a.binding.week.check1.setVisibility(View.VISIBLE);
                a.binding.week.count1.setText("7");
                LayoutUtils.setTextTint(a, R.color.colorGreen, a.binding.week.count1);
                a.binding.week.check2.setVisibility(View.VISIBLE);
                a.binding.week.count2.setText("7");
                LayoutUtils.setTextTint(a, R.color.colorGreen, a.binding.week.count2);
                a.binding.week.check3.setVisibility(View.VISIBLE);
                a.binding.week.count3.setText("7");
                LayoutUtils.setTextTint(a, R.color.colorGreen, a.binding.week.count3);
                a.binding.week.check4.setVisibility(View.VISIBLE);

                a.binding.week.count4.setText(daysLeftRemain);
                break;
            // Day 0 or day 29 and beyond: every week is drawn done, with all four counts a green
            // 7.
            default:
                LayoutUtils.setViewTint(a, R.color.colorAccent, a.binding.week.circle1);
                LayoutUtils.setViewTint(a, R.color.colorAccent, a.binding.week.circle2);
                LayoutUtils.setViewTint(a, R.color.colorAccent, a.binding.week.circle3);

                a.setActive(a.binding.week.line1, true);
                a.setActive(a.binding.week.line2, true);
                a.setActive(a.binding.week.line3, true);
                a.setActive(a.binding.week.line4, true);

                LayoutUtils.setTextTint(a, R.color.colorAccent, a.binding.week.label1);
                LayoutUtils.setTextTint(a, R.color.colorAccent, a.binding.week.label2);
                LayoutUtils.setTextTint(a, R.color.colorAccent, a.binding.week.label3);
                LayoutUtils.setTextTint(a, R.color.colorAccent, a.binding.week.label4);

                a.binding.week.check1.setVisibility(View.VISIBLE);
                a.binding.week.count1.setText("7");
                LayoutUtils.setTextTint(a, R.color.colorGreen, a.binding.week.count1);
                a.binding.week.check2.setVisibility(View.VISIBLE);
                a.binding.week.count2.setText("7");
                LayoutUtils.setTextTint(a, R.color.colorGreen, a.binding.week.count2);
                a.binding.week.check3.setVisibility(View.VISIBLE);
                a.binding.week.count3.setText("7");
                LayoutUtils.setTextTint(a, R.color.colorGreen, a.binding.week.count3);
                a.binding.week.check4.setVisibility(View.VISIBLE);
                a.binding.week.count4.setText("7");
                LayoutUtils.setTextTint(a, R.color.colorGreen, a.binding.week.count4);
                break;
        }
        // The number of completed days is the current day minus one. For example, day 8 gives 7
        // completed and 28 - 7 = 21 left.
        int daysLeftRemain2 = a.currentDay;
        int daysLeftCurrent = daysLeftRemain2 - 1;
        int daysLeftRemain3 = 28 - daysLeftCurrent;
        // Day 0 is treated as a finished challenge: 28 completed and 0 left.
        if (daysLeftRemain2 == 0) {
            daysLeftCurrent = 28;
            daysLeftRemain3 = 0;
        }
        // The default locale formats the number placed into the days-left string.
        a.binding.daysLeft.setText(String.format(Locale.getDefault(), a.getResources().getString(R.string.challange_days_left), daysLeftRemain3));

        // The two negative factors cancel, so the value is completed / 28 × 100, rounded with no
        // decimals. Day 8 gives 7 / 28 × 100 = 25%, day 3 gives 7.14, shown as 7%, and day 0 gives
        // 100%.
        a.binding.progressText.setText(a.getResources().getString(R.string.progress)
                + (Object) String.format(" %.0f", (daysLeftCurrent / -28.0f * -100.0f)) + "%");

        // SRC_IN with red recolors the bar's drawable to red.
        a.binding.progressBar.getProgressDrawable().setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.RED,
                        BlendModeCompat.SRC_IN));
        // A maximum of 28 matches the completed-day range, so day 0 fills the bar and day 1 leaves
        // it empty.
        a.binding.progressBar.setMax(28);
        a.binding.progressBar.setProgress(daysLeftCurrent);
    }
}
