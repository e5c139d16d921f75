/*
 * Root of the checkout's shipping row (ShippingRatesBinding): the chosen shipping line, its price
 * and the change link laid out in it.
 */
package com.lannera.workoutupperbody.domain.view.checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShippingRatesView extends LinearLayout {
    public ShippingRatesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
