/*
 * One day in the strip. It holds its own copy of the calendar, formats for the weekday name and
 * the two-digit date, and flags for whether it is today and whether it can be selected.
 */
package ui.calendar.strip;

import common.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class CalendarDay {
    public final Calendar calendar;
    public final SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEE");
    public final SimpleDateFormat dayNumberFormat = new SimpleDateFormat("dd");
    public final boolean enabled;
    public final boolean today;

    public CalendarDay(Calendar calendar) {
        // The copy keeps later changes to the caller's calendar out of this day, for example when
        // DaysRangeFunction advances one calendar to build many days.
        this.calendar = (Calendar) calendar.clone();
        // Today means the same day of year and the same year as the current time.
        this.today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
                && Calendar.getInstance().get(Calendar.YEAR) == calendar.get(Calendar.YEAR);
        // days after today are not selectable
        this.enabled = AppUtils.getEpochDay(calendar) <= AppUtils.getTodayEpochDay();
    }

    public long getDayIndex() {
        // Whole days since the epoch, found by dividing the UTC milliseconds and truncating, so
        // any two times within one UTC day share an index.
        return TimeUnit.MILLISECONDS.toDays(calendar.getTime().getTime());
    }

    @Override
    public boolean equals(Object obj) {
        // Equality compares only the day index, so two calendars on the same UTC day at different
        // times are equal.
        return obj instanceof CalendarDay && ((CalendarDay) obj).getDayIndex() == getDayIndex();
    }
}
