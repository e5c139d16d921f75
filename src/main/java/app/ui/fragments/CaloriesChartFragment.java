/*
 * Shows a bar chart of calories per day. onCreate takes ItemListViewModel from the activity's
 * ViewModelProvider, so it shares one instance with the other fragments of that activity.
 * onCreateView checks the four required views, builds the BarChartBinding, sets up both axes and
 * the chart gestures, and then registers CaloriesChartObserver, which fills the chart whenever
 * items changes. A tap on the chart passes the same day-based value that the observer uses after
 * loading data.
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

import app.ui.binding.BarChartBinding;
import app.ui.base.BaseFragment;
import chart.format.DateAxisFormatter;
import chart.format.PatternValueFormatter;
import viewmodel.stats.ItemListViewModel;
import common.util.AppUtils;

public class CaloriesChartFragment extends BaseFragment implements View.OnClickListener {

    public ItemListViewModel viewModel;
    public BarChartBinding binding;

    /**
     * The fragment's view is the lifecycle owner, so the observer is removed when this view is
     * destroyed; CaloriesChartObserver skips updates while the fragment is not added.
     */
    public void observeData() {
        viewModel.items.observe(getViewLifecycleOwner(), new CaloriesChartObserver(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (new ViewModelProvider(requireActivity())).get(ItemListViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calories_chart, container, false);
        BarChart chart = rootView.findViewById(R.id.calories_chart);
        // The lookups run in the order calories_chart, label_y, sticky_label, txt_loading, and the
        // first one that is missing throws a NullPointerException naming its resource, so no view
        // is returned.
        if (chart != null) {
            AppCompatTextView labelView = rootView.findViewById(R.id.label_y);
            if (labelView != null) {
                AppCompatTextView labelView2 = rootView.findViewById(R.id.sticky_label);
                if (labelView2 != null) {
                    AppCompatTextView txtLoading = rootView.findViewById(R.id.txt_loading);
                    if (txtLoading != null) {
                        binding = new BarChartBinding((LinearLayout) rootView, chart, (LinearLayout)rootView, labelView, labelView2, txtLoading);
                        contentView = (LinearLayout)rootView;
                        XAxis xAxis = chart.getXAxis();
                        xAxis.setGranularity(1.0F);
                        xAxis.setGranularityEnabled(true);
                        xAxis.setLabelCount(7, false);
                        // Both values are day indices around today: if getCurrentDayIndex returns
                        // 1000, these calls receive 906 and 1004, a span of 98 days.
                        xAxis.setAxisMinimum(AppUtils.getCurrentDayIndex() - 94L);
                        xAxis.setAxisMaximum(AppUtils.getCurrentDayIndex() + 4L);
                        // DateAxisFormatter takes the chart and the sticky label from binding, so
                        // it can only be built after binding is assigned.
                        xAxis.setValueFormatter(new DateAxisFormatter(binding.chart, binding.label2));
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        xAxis.setTextSize(12.0F);
                        xAxis.setDrawAxisLine(false);
                        xAxis.setDrawGridLines(false);
                        YAxis yAxis = binding.chart.getAxisLeft();
                        yAxis.setGranularity(10.0F);
                        yAxis.setAxisMinimum(0.0F);
                        yAxis.setTextSize(12.0F);
                        yAxis.setValueFormatter(new PatternValueFormatter());
                        yAxis.setGranularityEnabled(true);
                        yAxis.setGridColor(getColor2(R.color.text_gray_light));
                        yAxis.setDrawGridLines(true);
                        yAxis.setDrawAxisLine(false);
                        binding.chart.setPadding(0, 0, 0, 0);
                        // All three zoom paths are turned off, so the chart's scale stays as it is
                        // configured here.
                        binding.chart.setPinchZoom(false);
                        binding.chart.setScaleEnabled(false);
                        binding.chart.setDoubleTapToZoomEnabled(false);
                        binding.label2.setTextSize(12.0F);
                        binding.chart.setVisibleXRange(7.0F, 7.0F);
                        binding.chart.getAxisRight().setEnabled(false);
                        Description description = new Description();
                        description.setText("");
                        binding.chart.setDescription(description);
                        binding.chart.getLegend().setEnabled(false);
                        binding.chart.invalidate();
                        binding.chart.setOnClickListener(this);
                        // Observing comes last because LiveData delivers a held value once the
                        // view's lifecycle starts, and that delivery reads binding.chart.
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
        String resourceName = rootView.getResources().getResourceName(R.id.calories_chart);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.calories_chart) {
            // Uses currentDayIndex - 4, the same value CaloriesChartObserver applies after setting
            // data; with a day index of 1000 it passes 996.
            binding.chart.moveViewToX(AppUtils.getCurrentDayIndex() - 4L);
        }
    }

}
