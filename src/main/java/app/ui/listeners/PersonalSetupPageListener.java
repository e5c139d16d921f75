/*
 * Keeps the setup screen's title and next-button label in step with the page shown in the
 * ViewPager2. It reads the owning activity's titles array and writes to its binding directly.
 */
package app.ui.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.PersonalSetupActivity;

import common.util.AppUtils;

public class PersonalSetupPageListener extends ViewPager2.OnPageChangeCallback {

    public final PersonalSetupActivity activity;

    public PersonalSetupPageListener(PersonalSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // titles must hold an entry for every page index, or this throws
        // ArrayIndexOutOfBoundsException.
        activity.binding.title.setText(activity.titles[position]);

        // The last page turns the button into the final action
        if (position + 2 > 8) {
            // Position 7 gives 9 > 8, so positions 7 and up get the finished label for premium
            // users and the plans label otherwise. Position 6 gives 8 and keeps Next.
            if (AppUtils.isPremium(activity)) {
                activity.binding.btnNext.setText(R.string.btn_finished);
            } else {
                activity.binding.btnNext.setText(R.string.btn_view_plans);
            }
        } else {
            activity.binding.btnNext.setText(R.string.btn_next);
        }
    }
}
