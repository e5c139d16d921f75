/*
 * Fills the history screen with the emitted SectionHistory list and writes a weekly summary: the
 * week's date range, the workout count, the total time and the summed calories. The range comes
 * from AppUtils.getWeekDays with the stored week start. The totals are summed over the same
 * histories list the adapter shows.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.HistoryActivity;

import app.data.model.DayHistory;
import app.data.model.SectionHistory;
import app.data.prefs.AppPreferences;
import common.util.AppUtils;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class HistoryLoadConsumer implements Consumer {
    public final HistoryActivity activity;

    public HistoryLoadConsumer(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public final void accept(Object obj) {
        HistoryActivity historyActivity = this.activity;
        List list = (List) obj;
        historyActivity.histories.clear();
        historyActivity.histories.addAll(list);
        historyActivity.adapter.notifyDataSetChanged();
        ArrayList arrayList = new ArrayList(AppUtils.getWeekDays(AppPreferences.getInstance(historyActivity).getWeekStart()));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d", Locale.getDefault());
        StringBuilder sb = new StringBuilder();
        // getWeekDays must yield at least seven days. Indexes 0 and 6 give the first and last day,
        // each formatted as the locale's month abbreviation followed by the day of month.
        sb.append(simpleDateFormat.format(((DayHistory) arrayList.get(0)).getCalendar().getTime()));
        sb.append(" - ");
        sb.append(simpleDateFormat.format(((DayHistory) arrayList.get(6)).getCalendar().getTime()));
        String sb2 = sb.toString();
        int i2 = 0;
        float f2 = 0.0f;
        for (SectionHistory sectionHistory : historyActivity.histories) {
            i2 += sectionHistory.totalTime;
            f2 += sectionHistory.calories;
        }
        // The total is split by 60. For example, 125 gives 2 and 5, shown as 02:05, and 59 gives
        // 00:59. Since %02d only pads, a total of 6000 or more shows three digits before the
        // colon.
        int i3 = i2 / 60;
        int i4 = i2 % 60;
        historyActivity.binding.weekRange.setText(sb2);
        // The count is the number of history entries, so an entry with zero time still counts.
        historyActivity.binding.workoutCount.setText(historyActivity.histories.size() + " " + historyActivity.getResources().getString(R.string.workouts));
        historyActivity.binding.duration.setText(String.format("%02d:%02d", Integer.valueOf(i3), Integer.valueOf(i4)));
        // Calories are printed with two decimals in the default locale, so 123.456 becomes 123.46
        // followed by the calories string.
        historyActivity.binding.calories.setText(String.format(Locale.getDefault(), "%.2f %s", Float.valueOf(f2), historyActivity.getResources().getString(R.string.calories)));
    }
}
