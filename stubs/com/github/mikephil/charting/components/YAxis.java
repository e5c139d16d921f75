/*
 * Stand-in for MPAndroidChart 3.1.0's YAxis (com.github.mikephil.charting.components). The chart
 * stand-in draws only the left one.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
