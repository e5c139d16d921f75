/*
 * Root of a product's description block (ProductDescriptionBinding): title, price and
 * description laid out in it.
 */
package com.lannera.workoutupperbody.domain.view.product;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ProductDescriptionView extends LinearLayout {
    public ProductDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
