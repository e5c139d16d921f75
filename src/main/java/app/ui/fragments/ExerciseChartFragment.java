/*
 * Shows a second bar chart over the same activity-scoped ItemListViewModel as
 * CaloriesChartFragment, with the same day window and gestures. It differs in its own layout, a
 * y-axis formatter built with "#", 5.0F instead of 10.0F in the first y-axis call, and ten pixels
 * of top padding. ChartDataObserver fills it from items, and a tap passes the same day-based value
 * as the calories chart does.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.lannera.workoutupperbody.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import app.ui.binding.BarChartPanelBinding;
import app.ui.base.BaseFragment;
import chart.format.DateAxisFormatter;
import chart.format.PatternValueFormatter;
import viewmodel.stats.ItemListViewModel;
import common.util.AppUtils;

public class ExerciseChartFragment extends BaseFragment implements View.OnClickListener {

    public ItemListViewModel viewModel;
    public BarChartPanelBinding binding;

    /**
     * Registered with the fragment's view lifecycle as owner, so the observer is removed when
     * this fragment's view is destroyed.
     */
    public void observeData() {
        viewModel.items.observe(getViewLifecycleOwner(), new ChartDataObserver(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (new ViewModelProvider(requireActivity())).get(ItemListViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_exercise_chart, container, false);
        // layout is the same object as rootView, so BarChartPanelBinding receives the root view
        // twice.
        LinearLayout layout = (LinearLayout)rootView;
        BarChart chart = rootView.findViewById(R.id.exercise_chart);
        // The lookups run in the order exercise_chart, label_y, sticky_label, txt_loading, and the
        // first one that is missing throws a NullPointerException naming its resource.
        if (chart != null) {
            AppCompatTextView labelView = rootView.findViewById(R.id.label_y);
            if (labelView != null) {
                AppCompatTextView labelView2 = rootView.findViewById(R.id.sticky_label);
                if (labelView2 != null) {
                    AppCompatTextView txtLoading = rootView.findViewById(R.id.txt_loading);
                    if (txtLoading != null) {
                        binding = new BarChartPanelBinding((LinearLayout) rootView, layout, chart, labelView, labelView2, txtLoading);
                        contentView = (LinearLayout)rootView;
                        XAxis xAxis = chart.getXAxis();
                        xAxis.setGranularity(1.0F);
                        xAxis.setGranularityEnabled(true);
                        xAxis.setLabelCount(7, false);
                        // Same day window as the calories chart: with a day index of 1000, these
                        // calls receive 906 and 1004.
                        xAxis.setAxisMinimum(AppUtils.getCurrentDayIndex() - 94L);
                        xAxis.setAxisMaximum(AppUtils.getCurrentDayIndex() + 4L);
                        // Built after binding is assigned, so the formatter takes the chart and
                        // the sticky label from it.
                        xAxis.setValueFormatter(new DateAxisFormatter(binding.chart, binding.textView5));
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        xAxis.setTextSize(12.0F);
                        xAxis.setDrawAxisLine(false);
                        xAxis.setDrawGridLines(false);
                        YAxis yAxis = binding.chart.getAxisLeft();
                        yAxis.setGranularity(5.0F);
                        yAxis.setAxisMinimum(0.0F);
                        yAxis.setTextSize(12.0F);
                        // The "#" pattern is given here, where the calories chart uses the
                        // no-argument PatternValueFormatter.
                        yAxis.setValueFormatter(new PatternValueFormatter("#"));
                        yAxis.setGranularityEnabled(true);
                        yAxis.setGridColor(getColor2(R.color.text_gray_light));
                        yAxis.setDrawGridLines(true);
                        yAxis.setDrawAxisLine(false);
                        // The top padding of 10 is the one layout difference from the calories
                        // chart setup.
                        binding.chart.setPadding(0, 10, 0, 0);
                        binding.chart.setPinchZoom(false);
                        binding.chart.setScaleEnabled(false);
                        binding.chart.setDoubleTapToZoomEnabled(false);
                        binding.textView5.setTextSize(12.0F);
                        binding.chart.setVisibleXRange(7.0F, 7.0F);
                        binding.chart.getAxisRight().setEnabled(false);
                        Description description = new Description();
                        description.setText("");
                        binding.chart.setDescription(description);
                        binding.chart.getLegend().setEnabled(false);
                        binding.chart.invalidate();
                        binding.chart.setOnClickListener(this);
                        // Called last because LiveData may deliver the current list to an
                        // already-started owner inside this call, and that delivery then happens
                        // after the chart is configured.
                        observeData();
                        return contentView;
                    }
                    String resourceName = rootView.getResources().getResourceName(R.id.txt_loading);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                String resourceName = rootView.getResources().getResourceName(R.id.sticky_label);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            String resourceName = rootView.getResources().getResourceName(R.id.label_y);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName = rootView.getResources().getResourceName(R.id.exercise_chart);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.exercise_chart) {
            // Passes currentDayIndex - 4: with a day index of 1000, this is 996.
            binding.chart.moveViewToX(AppUtils.getCurrentDayIndex() - 4L);
        }
    }

}
