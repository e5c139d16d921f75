/*
 * Stand-in for MPAndroidChart 3.1.0's BarChart (com.github.mikephil.charting.charts): draws each
 * entry as a filled bar from zero, and its value above it when the data draws values.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Draws bars from max(0, axis bottom) to each y, values 2 dp above that y even for negative bars,
 * which MPAndroidChart labels below.
 */
public class BarChart extends Chart<BarData> {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return data;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = data.barWidth / 2;
        float base = py(Math.max(0, yLow));
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.dataSets) {
            paint.setTextSize(set.valueTextSize * density);
            for (BarEntry e : set.entries) {
                paint.setColor(set.color);
                canvas.drawRect(px(e.getX() - half), Math.min(base, py(e.getY())), px(e.getX() + half), Math.max(base, py(e.getY())), paint);
                paint.setColor(set.valueTextColor);
                if (data.drawValues) canvas.drawText(set.getValueFormatter().getBarLabel(e), px(e.getX()), py(e.getY()) - 2 * density, paint);
            }
        }
    }
}
