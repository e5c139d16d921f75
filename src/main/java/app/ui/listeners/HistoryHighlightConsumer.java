/*
 * Highlights every day in the emitted DayHistory list on the history screen's calendar. It wraps
 * each day's Calendar in an a object with f_4 set to true and adds them all to the highlight
 * manager's b collection. It then calls getHighlightDays on the manager's a and n on the calendar
 * view.
 */
package app.ui.listeners;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.lannera.workoutupperbody.ui.activities.HistoryActivity;

import app.data.model.DayHistory;
import f.b.a.e.a;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class HistoryHighlightConsumer implements Consumer {
    public final HistoryActivity activity;

    public HistoryHighlightConsumer(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public final void accept(Object obj) {
        HistoryActivity historyActivity = this.activity;
        List<DayHistory> list = (List) obj;
        ArrayList arrayList = new ArrayList();
        for (DayHistory dayHistory : list) {
            a day = new a(dayHistory.getCalendar());
            day.f_4 = true;
            arrayList.add(day);
        }
        f.b.a.f.b_2 highLightManager = historyActivity.binding.calendarView.getHighLightManager();
        // addAll adds to b without clearing it first, so entries from earlier emissions remain. An
        // empty list adds nothing, but the two calls below still run.
        highLightManager.b.addAll(arrayList);
        ((CalendarView) highLightManager.a).getHighlightDays();
        historyActivity.binding.calendarView.n();
    }
}
