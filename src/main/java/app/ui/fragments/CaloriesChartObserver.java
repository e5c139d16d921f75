/*
 * Turns the activity-scoped items list into bar entries for CaloriesChartFragment, one for each
 * day with positive calories, or shows the no-data message when there are none. It writes only to
 * the fragment's binding.chart.
 */
package app.ui.fragments;

import android.graphics.Typeface;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.R;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.data.model.DayHistory;
import common.util.AppUtils;

// Observer for the LiveData items, fills the calories chart
public final class CaloriesChartObserver implements Observer {
    public final CaloriesChartFragment fragment;

    public CaloriesChartObserver(CaloriesChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        CaloriesChartFragment fragment = this.fragment;
        List history = (List)o;
        Objects.requireNonNull(fragment);
        // The observer was registered with the activity as its owner, so it can fire while the
        // fragment is detached; in that case updates are skipped.
        if (fragment.isAdded()) {
            List<BarEntry> values = new ArrayList<>();
            Iterator<DayHistory> it = history.iterator();

            while(it.hasNext()) {
                DayHistory item = it.next();
                // Days with zero or negative calories are left out: for calories of 0, 120.5 and
                // 300, only two entries are made, at those days' indices. Elements must be
                // DayHistory, or the loop throws ClassCastException.
                if (item.calories > 0.0F) values.add(new BarEntry(item.getDayIndex(), item.calories));
            }
            // An empty list, or one where every day has zero calories, takes the else branch, so
            // the chart shows the no-data text instead of empty bars.
            if (values.size() > 0) {
                BarDataSet dataSet = new BarDataSet(values, "Calories");
                dataSet.setBarBorderWidth(0.0F);
                dataSet.setColor(fragment.getColor2(R.color.colorAccent));
                dataSet.setValueTextSize(12.0F);
                dataSet.setValueTextColor(fragment.getColor2(R.color.colorAccent));
                BarData data = new BarData(dataSet);
                data.setDrawValues(true);
                data.setBarWidth(0.6F);
                fragment.binding.chart.setData(data);
                fragment.binding.chart.notifyDataSetChanged();
                fragment.binding.chart.invalidate();
                // Same value as the fragment's onClick handler uses, currentDayIndex - 4.
                fragment.binding.chart.moveViewToX(AppUtils.getCurrentDayIndex() - 4L);
            } else {
                fragment.binding.chart.clear();
                fragment.binding.chart.setDescription(null);
                fragment.binding.chart.setNoDataText(fragment.getString(R.string.no_calories_chart_data));
                fragment.binding.chart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD);
                fragment.binding.chart.setNoDataTextColor(fragment.getColor2(R.color.colorAccent));
                fragment.binding.chart.invalidate();
            }
        }

    }
}
