/*
 * Turns a list of DayHistory records into bar chart data for ExerciseChartFragment each time the
 * observed value changes. Only days with at least one exercise become entries. If any remain, two
 * labelled, coloured data sets are built and the chart gets new data and is redrawn. Otherwise the
 * chart is cleared and shows a bold green no-data message.
 */
package app.ui.fragments;

import android.graphics.Typeface;

import androidx.lifecycle.Observer;

import app.data.model.DayHistory;
import chart.format.PatternValueFormatter;

import com.lannera.workoutupperbody.R;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChartDataObserver implements Observer {
    public final ExerciseChartFragment fragment;

    public ChartDataObserver(ExerciseChartFragment exerciseChartFragment) {
        this.fragment = exerciseChartFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ExerciseChartFragment exerciseChartFragment = this.fragment;
        // The raw Observer type makes this an unchecked cast: a non-List value throws
        // ClassCastException, and a null one throws NullPointerException at iterator().
        List list = (List) obj;
        // Updates are dropped while the fragment is not attached, since getString below needs an
        // attached fragment.
        if (exerciseChartFragment.isAdded()) {
            ArrayList<BarEntry> exerciseEntries = new ArrayList<>();
            ArrayList<BarEntry> minuteEntries = new ArrayList<>();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                DayHistory dayHistory = (DayHistory) it.next();
                // Days with zero exercises are skipped for both series, so exercise and minute
                // entries stay paired by day index; for example, records with exercises 2, 0 and 5
                // give two entries in each list.
                if (dayHistory.exercises > 0) {
                    exerciseEntries.add(new BarEntry(dayHistory.getDayIndex(), dayHistory.exercises));
                    minuteEntries.add(new BarEntry(dayHistory.getDayIndex(), dayHistory.minutes));
                }
            }
            // An empty list, or one where every day has zero exercises, falls through to the
            // no-data branch.
            if (exerciseEntries.size() > 0) {
                BarDataSet exercisesSet = new BarDataSet(exerciseEntries, "Exercises");
                exercisesSet.setBarBorderWidth(0.0f);
                exercisesSet.setColor(exerciseChartFragment.getColor2(R.color.colorGreen));
                exercisesSet.setValueTextSize(12.0f);
                exercisesSet.setValueTextColor(exerciseChartFragment.getColor2(R.color.colorGreen));
                exercisesSet.setValueFormatter(new PatternValueFormatter("#"));
                BarDataSet minutesSet = new BarDataSet(minuteEntries, "Mins");
                minutesSet.setBarBorderWidth(0.0f);
                minutesSet.setColor(exerciseChartFragment.getColor2(R.color.colorYellow));
                minutesSet.setValueTextSize(12.0f);
                minutesSet.setValueTextColor(exerciseChartFragment.getColor2(R.color.colorYellow));
                BarData barData = new BarData(exercisesSet, minutesSet);
                barData.setDrawValues(true);
                exerciseChartFragment.binding.chart.setData(barData);
                exerciseChartFragment.binding.chart.getBarData().setBarWidth(0.6f);
                exerciseChartFragment.binding.chart.notifyDataSetChanged();
                exerciseChartFragment.binding.chart.invalidate();
                exerciseChartFragment.binding.chart.moveViewToX(common.util.AppUtils.getCurrentDayIndex() - 4L);
                // Returning here means the no-data setup below runs only when no entries were
                // collected.
                return;
            }
            exerciseChartFragment.binding.chart.clear();
            exerciseChartFragment.binding.chart.setDescription(null);
            exerciseChartFragment.binding.chart.setNoDataText(exerciseChartFragment.getString(R.string.no_excercises_chart_data));
            exerciseChartFragment.binding.chart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD);
            exerciseChartFragment.binding.chart.setNoDataTextColor(exerciseChartFragment.getColor2(R.color.colorGreen));
            exerciseChartFragment.binding.chart.invalidate();
        }
    }
}
