/*
 * The product list area of the product list screen (ProductListScreenBinding), holding the
 * products' RecyclerView.
 */
package com.lannera.workoutupperbody.domain.view.products;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ProductListView extends FrameLayout {
    public ProductListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
