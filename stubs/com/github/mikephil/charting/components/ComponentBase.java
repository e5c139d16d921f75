/*
 * Stand-in for MPAndroidChart 3.1.0's ComponentBase (com.github.mikephil.charting.components): what
 * axes, legend, description and limit lines share. Sizes are kept in dp; the chart converts them.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    public boolean enabled = true;
    public float textSize = 10f;
    public int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextSize(float size) {
        textSize = size;
    }
}
