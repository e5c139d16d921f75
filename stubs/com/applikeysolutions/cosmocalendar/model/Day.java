/*
 * Stand-in for CosmoCalendar's Day (com.applikeysolutions.cosmocalendar.model): one calendar day.
 * Two days are equal when they fall on the same date, whatever the time of day.
 */
package com.applikeysolutions.cosmocalendar.model;

import java.util.Calendar;

public class Day {
    public final Calendar calendar;
    public boolean selected;

    public Day(Calendar calendar) {
        this.calendar = (Calendar) calendar.clone();
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Day && ((Day) o).calendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && ((Day) o).calendar.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public int hashCode() {
        return calendar.get(Calendar.YEAR) * 400 + calendar.get(Calendar.DAY_OF_YEAR);
    }
}
