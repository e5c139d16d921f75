/*
 * Root of the checkout's totals block (TotalSummaryBinding): subtotal, shipping, tax and total
 * rows laid out in it.
 */
package com.lannera.workoutupperbody.domain.view.checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TotalSummaryView extends LinearLayout {
    public TotalSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
