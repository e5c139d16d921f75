/*
 * Sets tab titles for a TabLayoutMediator: position 0 gets the for_you_tab text and every other
 * position gets routines_tab, so any extra tab would also read as routines.
 */
package app.ui.fragments;

import com.lannera.workoutupperbody.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabTextStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabTextStrategy instance = new TabTextStrategy();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        if (position == 0) {
            tab.setText(R.string.for_you_tab);
        } else {
            tab.setText(R.string.routines_tab);
        }
    }
}
