/*
 * Stand-in for MPAndroidChart 3.1.0's Highlight (com.github.mikephil.charting.highlight): the
 * entry a tap picked, by its x and y and the index of its data set.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
    public final float x;
    public final float y;
    public final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
