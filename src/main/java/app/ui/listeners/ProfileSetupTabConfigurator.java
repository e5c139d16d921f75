/*
 * Makes each tab view in the profile-setup TabLayout non-clickable, so tapping a tab cannot switch
 * pages. The class holds no state, so one shared INSTANCE serves every tab.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.ProfileSetupActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class ProfileSetupTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public static final ProfileSetupTabConfigurator INSTANCE = new ProfileSetupTabConfigurator();

    public ProfileSetupTabConfigurator() {
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        int flag = ProfileSetupActivity.staticFlag;
        tab.view.setClickable(false);
    }
}
