/*
 * Stand-in for MPAndroidChart 3.1.0's LineDataSet (com.github.mikephil.charting.data): a line
 * through its entries with a circle on each, and the area below optionally filled. Widths and
 * radii are in dp.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public int circleColor = Color.rgb(140, 234, 255);
    public float circleRadius = 4f;
    public float circleHoleRadius = 2f;
    public float lineWidth = 2.5f;
    public int fillAlpha = 85;
    public boolean drawFilled;
    public Drawable fillDrawable;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }
}
