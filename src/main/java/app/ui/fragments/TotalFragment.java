/*
 * Shows the current week's activity summary: which days have burned calories and how many of them
 * there were against the weekly goal, plus further totals fed by view models. Two activity-scoped
 * view models are fetched in onCreate, so they exist before onCreateView binds the views and
 * subscribes observers. Those observers call back into this fragment, with updateStats rebuilding
 * the week from an item list. The activity-result launcher is registered as the object is built,
 * since registration must happen before the fragment is started.
 */
package app.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.customViews.CurrentWeekView;

import app.data.model.DayHistory;
import app.config.DailyStatsRepository;
import app.data.prefs.AppPreferences;
import app.ui.base.BaseFragment;
import app.ui.binding.CurrentWeekBinding;
import app.ui.viewmodel.SetupViewModel;
import common.util.AppUtils;
import viewmodel.stats.ItemListViewModel;

import java.util.List;

public class TotalFragment extends BaseFragment {

    public SetupViewModel sharedViewModel;
    public ItemListViewModel totalViewModel;
    public CurrentWeekBinding binding;
    public List<DayHistory> dayItems;
    /**
     * Results from activities launched through this launcher are handled by ActivityResultHandler,
     * which receives this fragment.
     */
    public final ActivityResultLauncher<Intent> activityLauncher =registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this));

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models come from the activity's store, so other fragments of the same activity
        // see the same instances and data.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);
        totalViewModel = new ViewModelProvider(requireActivity()).get(ItemListViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_total, container, false);
        // Looks up each required view; the id of the first missing one is reported
        int missingId = R.id.btn_goal;
        LinearLayout goalButton = view.findViewById(R.id.btn_goal);
        if (goalButton != null) {
            missingId = R.id.current_week_view;
            CurrentWeekView currentWeekView = view.findViewById(R.id.current_week_view);
            if (currentWeekView != null) {
                missingId = R.id.level_title;
                TextView levelTitle = view.findViewById(R.id.level_title);
                if (levelTitle != null) {
                    missingId = R.id.totalLayout;
                    CardView totalLayout = view.findViewById(R.id.totalLayout);
                    if (totalLayout != null) {
                        missingId = R.id.txt_current_day;
                        TextView currentDayText = view.findViewById(R.id.txt_current_day);
                        if (currentDayText != null) {
                            missingId = R.id.txt_num_workouts;
                            TextView numWorkoutsText = view.findViewById(R.id.txt_num_workouts);
                            if (numWorkoutsText != null) {
                                missingId = R.id.txt_sum_calories;
                                TextView sumCaloriesText = view.findViewById(R.id.txt_sum_calories);
                                if (sumCaloriesText != null) {
                                    missingId = R.id.txt_sum_timer;
                                    TextView sumTimerText = view.findViewById(R.id.txt_sum_timer);
                                    if (sumTimerText != null) {
                                        missingId = R.id.txt_total_days;
                                        TextView totalDaysText = view.findViewById(R.id.txt_total_days);
                                        if (totalDaysText != null) {
                                            missingId = R.id.txt_week_goal;
                                            TextView weekGoalText = view.findViewById(R.id.txt_week_goal);
                                            if (weekGoalText != null) {
                                                // The cast assumes the inflated root is a
                                                // LinearLayout.
                                                LinearLayout root = (LinearLayout) view;
                                                binding = new CurrentWeekBinding(root, goalButton, currentWeekView,
                                                        levelTitle, totalLayout, currentDayText, numWorkoutsText,
                                                        sumCaloriesText, sumTimerText, totalDaysText, weekGoalText);
                                                contentView = root;
                                                // Observers use getViewLifecycleOwner, so they are
                                                // dropped when the view is destroyed and added again
                                                // on the next onCreateView.
                                                observeViewModels();
                                                setupClickListeners();
                                                return contentView;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    public void setupClickListeners() {
        // Each listener receives this fragment so it can call back into it.
        binding.card.setOnClickListener(new SettingsClickListener(this));
        binding.weekView.setOnClickListener(new WeekButtonListener(this));
        binding.container.setOnClickListener(new OpenGoalClickListener(this));
    }

    public void observeViewModels() {
        totalViewModel.items.observe(getViewLifecycleOwner(), new ItemsObserver(this));
        sharedViewModel.count.observe(getViewLifecycleOwner(), new PointsObserver(this));
        sharedViewModel.progress.observe(getViewLifecycleOwner(), new ValueObserver(this));
        sharedViewModel.selectedIndex.observe(getViewLifecycleOwner(), new DurationObserver(this));
    }

    public final void updateStats(List<DayHistory> items) {
        // Returns early when detached, since the preference and resource lookups below need an
        // attached fragment with a context.
        if (!isAdded()) return;
        int selectedDay = AppPreferences.getInstance(getContext()).getWeekStart();
        DailyStatsRepository.getInstance(getContext());
        // The week starts from the user's chosen week start. Each day's calories are copied from
        // the first item with the same id, and days with no match keep the calories getWeekHistory
        // gave them.
        List<DayHistory> weekHistory = AppUtils.getWeekHistory(selectedDay);
        for (DayHistory weekItem : weekHistory) {
            for (DayHistory exercise : items) {
                if (weekItem.id == exercise.id) {
                    weekItem.calories = exercise.calories;
                    break;
                }
            }
        }
        binding.weekView.setData(weekHistory);
        int sum = 0;
        // A day counts as active when its calories are above zero, so the count lies between 0 and
        // the number of week days. For example, three active days against a weekly goal of 4 shows
        // 3 in red with /4; four or more shows green.
        for (DayHistory weekItem : weekHistory)
            if (weekItem.calories > 0f)
                sum++;
        binding.textDay2.setText("" + sum);
        if (sum >= AppPreferences.getInstance(getContext()).getWeeklyGoal()) {
            binding.textDay2.setTextColor(getColor2(R.color.colorGreen));
            binding.textDay6.setTextColor(getColor2(R.color.colorGreen));
        } else {
            binding.textDay2.setTextColor(getColor2(R.color.colorRed));
            binding.textDay6.setTextColor(getColor2(R.color.colorRed));
        }
        // String.format without a Locale uses the default locale for the goal number.
        binding.textDay6.setText(String.format("/%d", AppPreferences.getInstance(getContext()).getWeeklyGoal()));
    }
}
