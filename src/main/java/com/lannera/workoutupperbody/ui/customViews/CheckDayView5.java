/*
 * The day badge in the day-5 slot of a challenge week; it draws exactly like CheckDayView.
 */
package com.lannera.workoutupperbody.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;

public class CheckDayView5 extends CheckDayView {
    public CheckDayView5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
