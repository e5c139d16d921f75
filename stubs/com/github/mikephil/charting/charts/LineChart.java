/*
 * Stand-in for MPAndroidChart 3.1.0's LineChart (com.github.mikephil.charting.charts): draws each
 * data set as straight lines through its entries in order, a circle with a white hole on each
 * entry, the fill drawable under the line when filling is on, and the values when the data draws
 * them.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : data.dataSets) {
            if (set.entries.isEmpty()) continue;
            Path line = new Path();
            for (Entry e : set.entries) {
                if (line.isEmpty()) line.moveTo(px(e.getX()), py(e.getY()));
                else line.lineTo(px(e.getX()), py(e.getY()));
            }
            if (set.drawFilled && set.fillDrawable != null) {
                Path fill = new Path(line);
                fill.lineTo(px(set.entries.get(set.entries.size() - 1).getX()), bottom);
                fill.lineTo(px(set.entries.get(0).getX()), bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                set.fillDrawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                set.fillDrawable.draw(canvas);
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.lineWidth * density);
            paint.setColor(set.color);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(set.valueTextSize * density);
            for (Entry e : set.entries) {
                paint.setColor(set.circleColor);
                canvas.drawCircle(px(e.getX()), py(e.getY()), set.circleRadius * density, paint);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(px(e.getX()), py(e.getY()), set.circleHoleRadius * density, paint);
                paint.setColor(set.valueTextColor);
                // Labels sit two circle radii above the point in this stub; MPAndroidChart lifts
                // them by 1.75 radii.
                if (data.drawValues) canvas.drawText(set.getValueFormatter().getPointLabel(e), px(e.getX()), py(e.getY()) - 2 * set.circleRadius * density, paint);
            }
        }
    }
}
