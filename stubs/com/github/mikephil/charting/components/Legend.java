/*
 * Stand-in for MPAndroidChart 3.1.0's Legend (com.github.mikephil.charting.components): a holder
 * for the enabled flag; the chart stand-in draws no legend.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
