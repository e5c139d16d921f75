/*
 * Keeps the profile-setup title, description and next-button label in step with the page selected
 * in the ViewPager2, reading the activity's titles and descriptions arrays.
 */
package app.ui.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.ProfileSetupActivity;

public class ProfileSetupPageListener extends ViewPager2.OnPageChangeCallback {

    public final ProfileSetupActivity activity;

    public ProfileSetupPageListener(ProfileSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.binding.title.setText(activity.titles[position]);
        // titles and descriptions must both cover every page index, or the lookup throws.
        activity.binding.description.setText(activity.descriptions[position]);
        // The last page turns the button into the finish action
        if (position + 2 > 3) {
            // Position 2 gives 4 > 3, so positions 2 and up show the finished label, while
            // positions 0 and 1 show Next.
            activity.binding.btnNext.setText(R.string.btn_finished);
        } else {
            activity.binding.btnNext.setText(R.string.btn_next);
        }

    }
}
