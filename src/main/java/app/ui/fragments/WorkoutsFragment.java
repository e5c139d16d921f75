/*
 * Shows the workouts screen as a two-page swipeable pager with tabs. onCreateView inflates the
 * layout into contentView and then calls setupViewPager, which needs contentView to be set
 * already. setupViewPager attaches a WorkoutsPagerAdapter and links the tab strip to the pager
 * through TabLayoutMediator, with TabTextStrategy supplying the tab labels.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lannera.workoutupperbody.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.base.BaseFragment;

public class WorkoutsFragment extends BaseFragment {
    public static final int DEFAULT_PAGE = 0;

    /**
     * Builds pages on demand. Position 1 yields a CompactWorkoutsListFragment, and every other
     * position, including 0, yields a WorkoutsListFragment. Each page gets an empty argument
     * bundle, and the pages are held by the fragment manager of the activity or fragment the
     * adapter is created from.
     */
    public static class WorkoutsPagerAdapter extends FragmentStateAdapter {

        public WorkoutsPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public WorkoutsPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Fragment fragment;
            switch (position) {
                case 1:
                    fragment = new CompactWorkoutsListFragment();
                    break;
                default:
                    fragment = new WorkoutsListFragment();
            }
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Must match the positions createFragment handles; raising it adds positions that fall
            // to the default list page.
            return 2;
        }
    }

    public void setupViewPager() {
        ViewPager2 pager = contentView.findViewById(R.id.pager);
        // A limit of 2 keeps both pages alive while off screen, so switching tabs does not
        // recreate them.
        pager.setOffscreenPageLimit(2);
        WorkoutsPagerAdapter adapter = new WorkoutsPagerAdapter(this);
        pager.setAdapter(adapter);

        TabLayout layout = contentView.findViewById(R.id.tab_layout);
        new TabLayoutMediator(layout, pager, TabTextStrategy.instance).attach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup parent, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_workouts, parent, false);
        setupViewPager();
        return contentView;
    }
}
