/*
 * Builds the report screen: binds the layout by hand, fills five containers with chart fragments,
 * observes reachable days from DailyStatsRepository and wires the toolbar to the main activity's
 * navigation drawer. The binding must exist before the drawer toggle, which takes its toolbar, and
 * before setupCharts, whose containers it checked. The ItemListViewModel is shared with the
 * activity.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.MainActivity;

import app.config.DailyStatsRepository;
import app.ui.base.BaseFragment;
import app.ui.binding.ReportBinding;
import viewmodel.stats.ItemListViewModel;

public class ReportFragment extends BaseFragment {

    public ItemListViewModel viewModel;

    public ReportBinding binding;

    private ActionBarDrawerToggle mDrawerToggle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so other fragments of that activity get this same instance.
        viewModel = new ViewModelProvider(requireActivity()).get(ItemListViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding items fragment_report
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        // Each found view moves missingId to the next id, so the exception names the first absent
        // view in this order: bmi, chart_calories, chart_exercises, chart_weight, divider, report,
        // toolBar.
        int missingId = R.id.bmi;
        FrameLayout bmi = view.findViewById(R.id.bmi);
        if (bmi != null) {
            missingId = R.id.chart_calories;
            FrameLayout chartCalories = view.findViewById(R.id.chart_calories);
            if (chartCalories != null) {
                missingId = R.id.chart_exercises;
                FrameLayout chartExercises = view.findViewById(R.id.chart_exercises);
                if (chartExercises != null) {
                    missingId = R.id.chart_weight;
                    FrameLayout chartWeight = view.findViewById(R.id.chart_weight);
                    if (chartWeight != null) {
                        missingId = R.id.divider;
                        View divider = view.findViewById(R.id.divider);
                        if (divider != null) {
                            missingId = R.id.report;
                            FrameLayout report = view.findViewById(R.id.report);
                            if (report != null) {
                                missingId = R.id.toolBar;
                                Toolbar toolbar = view.findViewById(R.id.toolBar);
                                if (toolbar != null) {
                                    // The layout root must be a ConstraintLayout for this cast.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    binding = new ReportBinding(root, bmi, chartCalories, chartExercises, chartWeight,
                                            divider, report, toolbar);

                                    contentView = root;
                                    // Runs on every view creation, replacing whatever child
                                    // fragments the containers held.
                                    setupCharts();
                                    observeData();

                                    // The host must be MainActivity; any other activity makes this
                                    // cast throw ClassCastException.
                                    DrawerLayout drawerLayout = ((MainActivity) requireActivity()).binding.drawerLayout;
                                    mDrawerToggle = new NavigationDrawerToggle(this,
                                            requireActivity(),
                                            drawerLayout,
                                            binding.toolbar,
                                            R.string.navigation_drawer_open,
                                            R.string.navigation_drawer_close);

                                    drawerLayout.addDrawerListener(mDrawerToggle);
                                    // syncState sets the toolbar icon to match whether the drawer
                                    // is open now; the listener added just before keeps it updated
                                    // on later slides.
                                    mDrawerToggle.syncState();

                                    return contentView;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        if (mDrawerToggle != null) {
            ((MainActivity) requireActivity()).binding.drawerLayout.removeDrawerListener(mDrawerToggle);
            mDrawerToggle = null;
        }
        super.onDestroyView();
    }

    public void observeData() {
        DailyStatsRepository workoutHistoryRepository = DailyStatsRepository.getInstance(getContext());
        // Observed with the view lifecycle owner, so ListChangeObserver stops receiving updates
        // when this view is destroyed and a fresh one is registered for each new view.
        workoutHistoryRepository.dao.observeRecent().observe(getViewLifecycleOwner(), new ListChangeObserver(this));
    }

    public void setupCharts() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Lets the fragment manager process the five replace operations together as one batch.
        transaction.setReorderingAllowed(true);

        Fragment fragment = new TotalFragment();
        Bundle args = new Bundle();
        // An empty bundle, so the chart's getArguments returns a bundle rather than null.
        fragment.setArguments(args);

        transaction.replace(R.id.report, fragment, null);
        // add the first two charts
        transaction.replace(R.id.chart_weight, new WeightChartFragment(), null);
        transaction.replace(R.id.bmi, BmiFragment.newInstance(true), null);
        // add the second two charts
        transaction.replace(R.id.chart_calories, new CaloriesChartFragment(), null);
        transaction.replace(R.id.chart_exercises, new ExerciseChartFragment(), null);

        // commit is asynchronous: the child fragments are attached after onCreateView has returned
        // the view holding their containers.
        transaction.commit();
    }
}
