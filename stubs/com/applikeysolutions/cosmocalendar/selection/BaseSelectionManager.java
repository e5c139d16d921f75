/*
 * Stand-in for CosmoCalendar's BaseSelectionManager (com.applikeysolutions.cosmocalendar.selection):
 * keeps which days are selected and tells its listener when that changes.
 */
package com.applikeysolutions.cosmocalendar.selection;

import com.applikeysolutions.cosmocalendar.model.Day;

public abstract class BaseSelectionManager {
    public OnDaySelectedListener onDaySelectedListener;

    public abstract void toggleDay(Day day);

    public abstract boolean isDaySelected(Day day);
}
