/*
 * Stand-in for MPAndroidChart 3.1.0's LineData (com.github.mikephil.charting.data).
 */
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet dataSet) {
        super(dataSet);
    }
}
