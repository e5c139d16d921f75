/*
 * Stand-in for MPAndroidChart 3.1.0's XAxis (com.github.mikephil.charting.components). The chart
 * stand-in always draws x labels below the data.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public XAxisPosition position;

    public void setPosition(XAxisPosition pos) {
        position = pos;
    }

    public enum XAxisPosition { BOTTOM }
}
