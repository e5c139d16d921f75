/*
 * The workouts tabs as one card of the training list: a tab strip over a pager with the same two
 * pages as WorkoutsFragment ("for you" and "routines"), held by the hosting activity. The pager
 * has a fixed height, since a list row cannot size a pager of fragments to its content.
 */
package app.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.fragments.TabTextStrategy;
import app.ui.fragments.WorkoutsFragment;
import common.util.AppUtils;

public class TabView extends LinearLayout {
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    public TabView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        tabLayout = new TabLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager = new ViewPager2(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(new WorkoutsFragment.WorkoutsPagerAdapter((FragmentActivity) AppUtils.getActivity(context)));
        int height = Math.round(480 * getResources().getDisplayMetrics().density);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        new TabLayoutMediator(tabLayout, pager, TabTextStrategy.instance).attach();
    }
}
