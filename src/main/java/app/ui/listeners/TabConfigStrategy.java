/*
 * Shared, stateless TabLayoutMediator strategy. Every tab's view is made non-clickable, so tapping
 * a tab does not switch pages, and the strategy sets no tab text or icon.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.PersonalSetupActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabConfigStrategy instance = new TabConfigStrategy();

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        int tabCount = PersonalSetupActivity.tabCount;
        tab.view.setClickable(false);
    }
}
