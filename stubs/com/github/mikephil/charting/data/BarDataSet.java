/*
 * Stand-in for MPAndroidChart 3.1.0's BarDataSet (com.github.mikephil.charting.data). The chart
 * stand-in draws bars without a border.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public float barBorderWidth;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setBarBorderWidth(float width) {
        barBorderWidth = width;
    }
}
