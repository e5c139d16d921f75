/*
 * Stand-in for MPAndroidChart 3.1.0's AxisBase (com.github.mikephil.charting.components): the
 * settings an axis is given (range, label steps, formatter, grid, limit lines), kept for the chart
 * stand-in to draw with.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    public ValueFormatter valueFormatter;
    public int gridColor = Color.GRAY;
    public float granularity = 1f;
    public boolean granularityEnabled;
    public int labelCount = 6;
    public boolean forceLabels;
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public final List<LimitLine> limitLines = new ArrayList<>();
    public boolean customAxisMin, customAxisMax;
    public float axisMinimum, axisMaximum;

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setLabelCount(int count, boolean force) {
        // Stored as given; MPAndroidChart clamps the label count to the range 2 to 25.
        labelCount = count;
        forceLabels = force;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    public void setValueFormatter(ValueFormatter f) {
        valueFormatter = f;
    }

    /** The formatter given, or one that prints the plain number. */
    public ValueFormatter getValueFormatter() {
        // With no formatter this stub prints String.valueOf, so 3 shows as "3.0", while
        // MPAndroidChart's default axis formatter rounds to a number of decimals it works out from
        // the axis range.
        return valueFormatter != null ? valueFormatter : new ValueFormatter() { };
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void addLimitLine(LimitLine l) {
        limitLines.add(l);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }
}
