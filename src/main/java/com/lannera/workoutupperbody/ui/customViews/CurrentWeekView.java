/*
 * The current week as a row of day cells, one SingleDayView per DayHistory given to setData (the
 * week's seven days in order). A cell shows the weekday and day of month, or a done marker on days
 * with calories. Each setData call replaces the previous row.
 */
package com.lannera.workoutupperbody.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.data.model.DayHistory;

import java.util.List;

public class CurrentWeekView extends LinearLayout {

    public CurrentWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(List<DayHistory> days) {
        removeAllViews();
        for (DayHistory day : days) {
            SingleDayView cell = new SingleDayView(getContext(), null);
            cell.bindDay(getContext(), day);
            // Equal weights share the width evenly among the days.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
