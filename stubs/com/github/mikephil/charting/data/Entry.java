/*
 * Stand-in for MPAndroidChart 3.1.0's Entry (com.github.mikephil.charting.data): one point, x and y.
 */
package com.github.mikephil.charting.data;

public class Entry {
    public final float x;
    public final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
