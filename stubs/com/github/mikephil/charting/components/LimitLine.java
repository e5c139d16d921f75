/*
 * Stand-in for MPAndroidChart 3.1.0's LimitLine (com.github.mikephil.charting.components): a
 * labelled horizontal line at a value of the axis it is added to. The width is in dp.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class LimitLine extends ComponentBase {
    public final float limit;
    public float lineWidth = 2f;
    public int lineColor = Color.RED;
    public String label = "";

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
