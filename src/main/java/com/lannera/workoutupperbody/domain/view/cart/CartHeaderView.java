/*
 * Root of the cart's checkout header (CartCheckoutBinding): the titles, the subtotal and the
 * checkout buttons laid out in it.
 */
package com.lannera.workoutupperbody.domain.view.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CartHeaderView extends LinearLayout {
    public CartHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
