/*
 * Highlights every day in the emitted DayHistory list on the history screen's calendar. It wraps
 * each day's Calendar in a selected Day and adds the days to the calendar's selection manager (a
 * MultipleSelectionManager), then updates the calendar view.
 */
package app.ui.listeners;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.selection.MultipleSelectionManager;
import com.lannera.workoutupperbody.ui.activities.HistoryActivity;

import app.data.model.DayHistory;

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
            Day day = new Day(dayHistory.getCalendar());
            day.setSelected(true);
            arrayList.add(day);
        }
        MultipleSelectionManager highLightManager = (MultipleSelectionManager) historyActivity.binding.calendarView.getSelectionManager();
        // Days are added without clearing first, so entries from earlier emissions remain; toggleDay
        // would take out a day already held, so only new days go to it. An empty list adds nothing,
        // but the update below still runs.
        for (Object day : arrayList) if (!highLightManager.isDaySelected((Day) day)) highLightManager.toggleDay((Day) day);
        historyActivity.binding.calendarView.update();
    }
}
