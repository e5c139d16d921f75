/*
 * The day badge in the day-2 slot of a challenge week; it draws exactly like CheckDayView.
 */
package com.lannera.workoutupperbody.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;

public class CheckDayView2 extends CheckDayView {
    public CheckDayView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
