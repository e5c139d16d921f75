/*
 * Shows the weight history as a line chart, with a change summary and the current threshold value.
 * onCreate gets two activity-scoped view models. onCreateView then builds the binding by hand and,
 * in order, configures the chart, attaches the LiveData observers and registers the listeners.
 * updateChart converts each DayHistory weight to the chosen unit, plots the positive ones against
 * their day index, adds a target line when one is set, and colours the first-to-last change
 * according to the stored target type. Tapping the chart, or a "weight_result" from the parent
 * fragment manager, repeats the chart call made at the end of setupChart.
 */
package app.ui.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelProvider;

import com.lannera.workoutupperbody.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.data.model.DayHistory;
import app.data.prefs.AppPreferences;
import app.ui.binding.ChartLayoutBinding;
import app.ui.viewmodel.SetupViewModel;
import app.ui.base.BaseFragment;
import chart.format.DateAxisFormatter;
import chart.format.DetailStepMarkerView;
import chart.format.PatternValueFormatter;
import viewmodel.stats.ItemListViewModel;
import common.util.AppUtils;

public class WeightChartFragment extends BaseFragment implements FragmentResultListener, View.OnClickListener {

    /**
     * Unit read from AppPreferences: 0 means kilograms in every branch below, and any other value
     * is treated as pounds. It is re-read in setupChart and in updateChart, so a changed
     * preference takes effect on the next update.
     */
    public int unitType = 0;
    public SetupViewModel weightViewModel;
    public ItemListViewModel goalViewModel;
    public ChartLayoutBinding binding;

    /**
     * Must run after binding is built. The result listener is on the parent fragment manager, and
     * this fragment is its lifecycle owner, so results arrive only while the fragment is at least
     * started.
     */
    public void setupListeners() {

        binding.button.setOnClickListener(new ShowDialogClickListener4(this));

        getParentFragmentManager().setFragmentResultListener("weight_result", this, this);
    }

    /**
     * All three observers use the view lifecycle owner, so they stay attached only while this
     * fragment's view exists.
     */
    public void observeViewModels() {

        goalViewModel.items.observe(getViewLifecycleOwner(), new RoutineListObserver(this));

        weightViewModel.threshold.observe(getViewLifecycleOwner(), new WeightObserver(this));

        weightViewModel.offset.observe(getViewLifecycleOwner(), new ListObserver(this));
    }

    public void setupChart() {

        unitType = AppPreferences.getInstance(getContext()).getUnitType();

        binding.label.setVisibility(View.GONE);

        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setLabelCount(10, false);
        // Both values are offsets from AppUtils.getTodayIndex(): with a today index of 1000, the
        // minimum is 906 and the maximum 1004.
        xAxis.setAxisMinimum(AppUtils.getTodayIndex() - 94L);
        xAxis.setAxisMaximum(AppUtils.getTodayIndex() + 4L);

        xAxis.setValueFormatter(new DateAxisFormatter(binding.chart, binding.subtitle));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);

        YAxis leftAxis = binding.chart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(12f);
        leftAxis.setValueFormatter(new PatternValueFormatter());
        leftAxis.setGranularityEnabled(true);
        leftAxis.setGridColor(getColor2(R.color.text_gray_light));
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);

        // Unit 0 titles the axis "kg" and passes 5f to leftAxis.setGranularity. Any other unit titles it "lbs"
        // and passes 10f.
        if (unitType == 0) {

            binding.title.setText("kg");

            leftAxis.setGranularity(5f);

        } else {

            binding.title.setText("lbs");

            leftAxis.setGranularity(10f);
        }

        binding.chart.setPadding(0, 0, 0, 0);
        binding.chart.setPinchZoom(false);
        binding.chart.setScaleEnabled(false);
        binding.chart.setDoubleTapToZoomEnabled(false);

        binding.subtitle.setTextSize(12);

        binding.chart.setVisibleXRange(14f, 14f);

        binding.chart.getAxisRight().setEnabled(false);

        Description description = new Description();
        description.setText("");
        binding.chart.setDescription(description);

        binding.chart.getLegend().setEnabled(false);
        binding.chart.invalidate();

        // onClick and onFragmentResult repeat this same call, which uses an index four below
        // today's.
        binding.chart.moveViewToX(AppUtils.getTodayIndex() - 4L);

        binding.chart.setOnClickListener(this);
    }

    /**
     * Each call either sets fresh chart data or shows the no-data text, and then rewrites the
     * change and threshold texts.
     */
    public final void updateChart(List<DayHistory> entries) {

        unitType = AppPreferences.getInstance(getContext()).getUnitType();

        ArrayList<Entry> values = new ArrayList<>();

        for (DayHistory entity : entries) {

            // Stored weights are kilograms and are multiplied by 2.20462 for pounds, so 70 kg
            // plots as about 154.3.
            float weight = unitType == 0 ? entity.weight : entity.weight * 2.20462f;

            // Days whose weight is zero or negative add no point, so gaps in the history do not
            // plot as drops to zero.
            if (weight > 0)
                values.add(new Entry(entity.getDayIndex(), weight));
        }

        // With no positive weight, including an empty list, the chart shows the
        // no_weight_chart_data text in bold blue instead of a line.
        if (values.size() > 0) {

            LineDataSet set;

            set = new LineDataSet(values, unitType == 0 ? "kg" : "lbs");

            set.setCircleColor(getColor2(R.color.colorBlue));

            set.setCircleRadius(3f);
            set.setCircleHoleRadius(1f);
            set.setColor(getColor2(R.color.colorBlue));
            set.setLineWidth(1f);
            set.setFillAlpha(100);
            set.setColor(getColor2(R.color.colorBlue));
            set.setLineWidth(2f);
            set.setValueTextSize(12f);
            set.setCircleColor(getColor2(R.color.colorBlueLight));

            set.setDrawFilled(true);

            set.setFillDrawable(getDrawable(R.drawable.fill_blue));

            LineData data;

            data = new LineData(set);

            data.setDrawValues(false);

            MarkerView mv = new DetailStepMarkerView(requireActivity(), unitType == 0 ? "kg" : "lbs");

            mv.setChartView(binding.chart);

            binding.chart.setMarker(mv);

            // set data
            binding.chart.setData(data);

            binding.chart.notifyDataSetChanged();

            binding.chart.invalidate();

        } else {

            binding.chart.clear();
            binding.chart.setDescription(null);
            binding.chart.setNoDataText(getStringOrEmpty(R.string.no_weight_chart_data));
            binding.chart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD);
            binding.chart.setNoDataTextColor(getColor2(R.color.colorBlue));

            binding.chart.invalidate();
        }

        // Without a Context, for example once the fragment is detached, no target line is added.
        boolean showTargetLine = getContext() != null ? AppUtils.hasWeightTarget(getContext()) : false;

        if (showTargetLine) {

            float kgWeight = AppPreferences.getInstance(getContext()).getWeightTarget();

            LimitLine ll1 = new LimitLine(unitType == 0 ? kgWeight : kgWeight * 2.20462f);
            ll1.setLineColor(Color.GREEN);
            ll1.setLineWidth(1f);
            ll1.setLabel(getStringOrEmpty(R.string.kg_target));

            // Clearing before adding keeps a single target entry on the left axis, however often
            // updateChart runs.
            binding.chart.getAxisLeft().removeAllLimitLines();

            YAxis leftAxis = binding.chart.getAxisLeft();
            leftAxis.addLimitLine(ll1);
        }

        // Calculate
        float writeFirst = 0, writeLast = 0;
        float change = 0;

        // Scans from both ends at once. writeFirst takes the first positive weight from the start,
        // writeLast the first positive weight from the end, and change is their difference once
        // both are found. For weights 0, 70, 71, 0, 69 this gives 70, 69 and a change of -1. With
        // no positive weight, change stays 0.
        for (int i = 0; i < entries.size(); i++) {

            float weight = entries.get(i).weight;

            if (weight > 0 && writeFirst == 0)
                writeFirst = weight;

            int lastOffset = entries.size() - i - 1;
            float lastWeight = entries.get(lastOffset).weight;

            if (lastWeight > 0 && writeLast == 0)
                writeLast = lastWeight;

            if (writeFirst > 0 && writeLast > 0) {
                change = writeLast - writeFirst;
            }
        }

        int unitType = AppPreferences.getInstance(getContext()).getUnitType();
        int targetType = AppPreferences.getInstance(getContext()).prefs.getInt("weight_target_type", 0);

        // The difference is computed in kilograms and converted only here, so -1 kg shows as
        // (-2.2).
        if (unitType == 1) {

            change *= 2.20462f;
        }

        // Zero counts as a gain and shows "(+0.0)". Colour follows "weight_target_type": a gain is
        // green only for type 1, and a loss is green for types 0 and below. So with type -1,
        // losing is green and gaining is red.
        if (change >= 0) {

            binding.value.setText(String.format(Locale.getDefault(), "(+%.01f)", Math.abs(change)));
            binding.value.setTextColor(getColor2(targetType == 1 ? R.color.colorGreen : R.color.colorRed));

        } else {

            binding.value.setText(String.format(Locale.getDefault(), "(-%.01f)", Math.abs(change)));
            binding.value.setTextColor(getColor2(targetType >= 1 ? R.color.colorRed : R.color.colorGreen));
        }

        // The threshold is taken as kilograms and converted with the same factor when the unit is
        // not 0.
        if (unitType == 0) {

            binding.unit.setText(String.format(Locale.getDefault(), "%.01f", weightViewModel.getThreshold()));
            binding.note.setText("kg");

        } else {

            binding.unit.setText(String.format(Locale.getDefault(), "%.01f", weightViewModel.getThreshold() * 2.20462f));
            binding.note.setText("lbs");
        }
    }

    @Override
    public void onClick(View view) {

        binding.chart.moveViewToX(AppUtils.getTodayIndex() - 4L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both view models come from the activity's ViewModelProvider, so fragments of the same
        // activity share them. They must exist before onCreateView, because observeViewModels
        // reads them.
        weightViewModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);
        goalViewModel = new ViewModelProvider(requireActivity()).get(ItemListViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_weight_chart, container, false);

        // i always holds the id being looked up, so the exception below names the first view
        // missing from the layout.
        int i = R.id.btn_edit;
        AppCompatButton button = view.findViewById(R.id.btn_edit);
        if (button != null) {
            LinearLayout rootLayout = (LinearLayout) view;
            i = R.id.label_y;
            AppCompatTextView labelY = view.findViewById(R.id.label_y);
            if (labelY != null) {
                i = R.id.sticky_label;
                AppCompatTextView stickyLabel = view.findViewById(R.id.sticky_label);
                if (stickyLabel != null) {
                    i = R.id.test_chart;
                    LineChart testChart = view.findViewById(R.id.test_chart);
                    if (testChart != null) {
                        i = R.id.txt_change;
                        AppCompatTextView change = view.findViewById(R.id.txt_change);
                        if (change != null) {
                            i = R.id.txt_loading;
                            AppCompatTextView loading = view.findViewById(R.id.txt_loading);
                            if (loading != null) {
                                i = R.id.txt_summary;
                                AppCompatTextView summary = view.findViewById(R.id.txt_summary);
                                if (summary != null) {
                                    i = R.id.txt_unit;
                                    AppCompatTextView unit = view.findViewById(R.id.txt_unit);
                                    if (unit != null) {
                                        // binding and contentView must be set before the three
                                        // setup calls, which all read binding.
                                        binding = new ChartLayoutBinding(rootLayout, button, rootLayout, labelY, stickyLabel, testChart, change, loading, summary, unit);
                                        contentView = rootLayout;

                                        setupChart();
                                        observeViewModels();
                                        setupListeners();

                                        return contentView;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {

        if ("weight_result".equals(requestKey)) {

            // The result Bundle is not read; only the key triggers the chart call.
            binding.chart.moveViewToX(AppUtils.getTodayIndex() - 4L);
        }
    }
}
