/*
 * Bottom navigation handler that turns a tab selection into a page change of the main activity's
 * view pager.
 */
package app.ui.listeners;

import android.view.MenuItem;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.MainActivity;
import com.google.android.material.navigation.NavigationBarView;

import java.util.Objects;

public final class MainActivityNavListener implements NavigationBarView.OnItemSelectedListener {

    private final MainActivity activity;

    public MainActivityNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Tabs map to pages in a fixed order: training 0, workouts 1, profile 2, report 3. The
        // true argument scrolls smoothly instead of jumping.
        if (menuItem.getItemId() == R.id.tab_training) {
            activity.binding.viewPager.setCurrentItem(0, true);
        } else if (menuItem.getItemId() == R.id.tab_workouts) {
            activity.binding.viewPager.setCurrentItem(1, true);
        } else if (menuItem.getItemId() == R.id.tab_profile) {
            activity.binding.viewPager.setCurrentItem(2, true);
        } else if (menuItem.getItemId() == R.id.tab_report) {
            activity.binding.viewPager.setCurrentItem(3, true);
        }
        // Every id returns true, known or not, which tells the navigation bar to show the tapped
        // item as selected even when no page changed.
        return true;
    }
}
