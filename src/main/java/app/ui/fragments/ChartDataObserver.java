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
            ArrayList<f.j.a.a.e.c_2> exerciseEntries = new ArrayList<>();
            ArrayList<f.j.a.a.e.c_2> minuteEntries = new ArrayList<>();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                DayHistory dayHistory = (DayHistory) it.next();
                // Days with zero exercises are skipped for both series, so exercise and minute
                // entries stay paired by day index; for example, records with exercises 2, 0 and 5
                // give two entries in each list.
                if (dayHistory.exercises > 0) {
                    exerciseEntries.add(new f.j.a.a.e.c_2(dayHistory.getDayIndex(), dayHistory.exercises));
                    minuteEntries.add(new f.j.a.a.e.c_2(dayHistory.getDayIndex(), dayHistory.minutes));
                }
            }
            // An empty list, or one where every day has zero exercises, falls through to the
            // no-data branch.
            if (exerciseEntries.size() > 0) {
                f.j.a.a.e.b_2 exercisesSet = new f.j.a.a.e.b_2(exerciseEntries, "Exercises");
                exercisesSet.w = 0.0f;
                exercisesSet.m0(exerciseChartFragment.getColor2(R.color.colorGreen));
                exercisesSet.o0(12.0f);
                exercisesSet.n0(exerciseChartFragment.getColor2(R.color.colorGreen));
                exercisesSet.f_4 = new PatternValueFormatter("#");
                f.j.a.a.e.b_2 minutesSet = new f.j.a.a.e.b_2(minuteEntries, "Mins");
                minutesSet.w = 0.0f;
                minutesSet.m0(exerciseChartFragment.getColor2(R.color.colorYellow));
                minutesSet.o0(12.0f);
                minutesSet.n0(exerciseChartFragment.getColor2(R.color.colorYellow));
                f.j.a.a.e.h_2<f.j.a.a.h.b.a> barData = new f.j.a.a.e.a(exercisesSet);
                barData.h(true);
                exerciseChartFragment.binding.chart.setData(barData);
                exerciseChartFragment.binding.chart.getBarData().j = 0.6f;
                exerciseChartFragment.binding.chart.l();
                exerciseChartFragment.binding.chart.invalidate();
                exerciseChartFragment.binding.chart.q(common.util.AppUtils.getCurrentDayIndex() - 4L);
                // Returning here means the no-data setup below runs only when no entries were
                // collected.
                return;
            }
            exerciseChartFragment.binding.chart.f();
            exerciseChartFragment.binding.chart.setDescription(null);
            exerciseChartFragment.binding.chart.setNoDataText(exerciseChartFragment.getString(R.string.no_excercises_chart_data));
            exerciseChartFragment.binding.chart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD);
            exerciseChartFragment.binding.chart.setNoDataTextColor(exerciseChartFragment.getColor2(R.color.colorGreen));
            exerciseChartFragment.binding.chart.invalidate();
        }
    }
}
