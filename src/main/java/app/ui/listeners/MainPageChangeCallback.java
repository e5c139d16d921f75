/*
 * Keeps the main screen's chrome in step with the ViewPager2 page. Each selected page sets the top
 * bar color and selects the matching bottom navigation tab.
 */
package app.ui.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.MainActivity;

public class MainPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final MainActivity activity;

    public MainPageChangeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Pages 0 to 3 map to the training, workouts, profile and report tabs. Only page 0 uses
        // colorPrimary; the others use colorSecondary. Positions outside 0 to 3 change nothing, so
        // adding a page needs a new case here.
        switch (position) {
            case 0:
                this.activity.setTopBarColor(this.activity.getResources().getColor(R.color.colorPrimary));
                this.activity.binding.bottomNavigation.setSelectedItemId(R.id.tab_training);
                return;
            case 1:
                this.activity.setTopBarColor(this.activity.getResources().getColor(R.color.colorSecondary));
                this.activity.binding.bottomNavigation.setSelectedItemId(R.id.tab_workouts);
                return;
            case 2:
                this.activity.setTopBarColor(this.activity.getResources().getColor(R.color.colorSecondary));
                this.activity.binding.bottomNavigation.setSelectedItemId(R.id.tab_profile);
                return;
            case 3:
                this.activity.setTopBarColor(this.activity.getResources().getColor(R.color.colorSecondary));
                this.activity.binding.bottomNavigation.setSelectedItemId(R.id.tab_report);
                return;
            default:
                return;
        }
    }
}
