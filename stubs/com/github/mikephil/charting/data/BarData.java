/*
 * Stand-in for MPAndroidChart 3.1.0's BarData (com.github.mikephil.charting.data): bar data sets
 * and the bar width in x units.
 */
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    public float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }
}
