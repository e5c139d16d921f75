/*
 * Stand-in for CosmoCalendar's MultipleSelectionManager (com.applikeysolutions.cosmocalendar.selection):
 * any number of selected days; toggling a day adds it, or takes it out when it is already there.
 */
package com.applikeysolutions.cosmocalendar.selection;

import com.applikeysolutions.cosmocalendar.model.Day;

import java.util.HashSet;
import java.util.Set;

public class MultipleSelectionManager extends BaseSelectionManager {
    public final Set<Day> days = new HashSet<>();

    public MultipleSelectionManager(OnDaySelectedListener onDaySelectedListener) {
        this.onDaySelectedListener = onDaySelectedListener;
    }

    @Override
    public void toggleDay(Day day) {
        if (!days.remove(day)) days.add(day);
        onDaySelectedListener.onDaySelected();
    }

    @Override
    public boolean isDaySelected(Day day) {
        return days.contains(day);
    }
}
