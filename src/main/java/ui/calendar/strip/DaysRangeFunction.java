/*
 * Builds the days that come before a given calendar day, going back up to six months but starting
 * no earlier than 1 January 2017. The result feeds the strip's prepend step.
 */
package ui.calendar.strip;

import com.lannera.workoutupperbody.ui.lib.horizontalCalendar.HorizontalCalendarView;

import common.util.AppUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class DaysRangeFunction implements Function {

    @Override
    public final Object apply(Object o) {
        Calendar calendar = (Calendar) o;
        int visibleCount = HorizontalCalendarView.visibleCount;
        Calendar startDate = (Calendar) Calendar.getInstance().clone();
        // startDate becomes 1 January 2017 at the current time of day.
        startDate.set(Calendar.YEAR, 2017);
        int index = 0;
        startDate.set(Calendar.MONTH, Calendar.JANUARY);
        startDate.set(Calendar.DAY_OF_YEAR, 1);
        Calendar rangeStart = (Calendar) calendar.clone();
        Calendar rangeEnd = (Calendar) calendar.clone();
        rangeStart.add(Calendar.MONTH, -6);
        ArrayList list = new ArrayList();
        // If 1 January 2017 is later than six months back, the list starts with that day.
        // Otherwise the first entry is the day after rangeStart, which the loop advances directly.
        if (AppUtils.getEpochDay(startDate) > AppUtils.getEpochDay(rangeStart)) {
            list.add(new CalendarDay(startDate));
        } else {
            startDate = rangeStart;
        }
        long toDays = AppUtils.getEpochDay(rangeEnd) - AppUtils.getEpochDay(startDate);
        // For example, for 1 July in a non-leap year, rangeStart is 1 January and toDays is 181.
        // The loop then adds 180 days, from 2 January to 30 June, ending the day before the input.
        for (; index < toDays - 1L; index++) {
            startDate.add(Calendar.DAY_OF_YEAR, 1);
            // CalendarDay clones the calendar, so advancing startDate does not change entries
            // already added.
            list.add(new CalendarDay(startDate));
        }
        ArrayList list1 = new ArrayList(list);
        // The list is copied and returned wrapped in Flowable.just.
        return Flowable.just(list1);
    }

    public static final DaysRangeFunction instance = new DaysRangeFunction();
}
