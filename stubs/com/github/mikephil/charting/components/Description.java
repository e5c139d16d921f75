/*
 * Stand-in for MPAndroidChart 3.1.0's Description (com.github.mikephil.charting.components): holds
 * the description text; the chart stand-in does not draw it.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public String text = "";

    public void setText(String text) {
        this.text = text;
    }
}
