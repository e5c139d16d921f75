/*
 * Stand-in for MPAndroidChart 3.1.0's Chart and BarLineChartBase (com.github.mikephil.charting.charts),
 * the base of LineChart and BarChart: a plain View that keeps the data, axes, legend, description
 * and marker it is given and draws the visible x range plainly: the left axis' grid lines and
 * labels, the x labels from the x axis' formatter, the data (drawn by the subclass), the left
 * axis' limit lines, and the marker at the entry nearest the last tap. Without data it shows the
 * no-data text. It does no zooming, dragging or animation.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    public T data;
    public final XAxis xAxis = new XAxis();
    public final YAxis axisLeft = new YAxis();
    public final YAxis axisRight = new YAxis();
    public final Legend legend = new Legend();
    public Description description = new Description();
    public String noDataText = "No chart data available.";
    public int noDataTextColor = Color.BLACK;
    public Typeface noDataTextTypeface;
    public MarkerView marker;
    public Highlight highlight;
    /** Width of the shown x range (0: all of it) and the x wanted at its left edge. */
    public float visibleXRange;
    public float lowestVisibleX = -Float.MAX_VALUE;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float density;
    /** The plot area in pixels and the x and y ranges it shows, as of the last draw. */
    public float left, top, right, bottom, xLow, xHigh, yLow, yHigh;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    // The stand-in never zooms, so there is nothing to switch off.
    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXRange = maxXRange;
        invalidate();
    }

    public void moveViewToX(float xValue) {
        lowestVisibleX = xValue;
        invalidate();
    }

    /** The x range the axis allows (its set minimum and maximum, else the data's) and the part shown. */
    private float xMin() {
        return xAxis.customAxisMin || data == null ? xAxis.axisMinimum : data.getXMin();
    }

    private float xMax() {
        return xAxis.customAxisMax || data == null ? xAxis.axisMaximum : data.getXMax();
    }

    private float xRange() {
        return visibleXRange > 0 ? visibleXRange : Math.max(1, xMax() - xMin());
    }

    /** The x at the left edge: the one asked for, kept inside the allowed range. */
    public float getLowestVisibleX() {
        return Math.max(xMin(), Math.min(lowestVisibleX, xMax() - xRange()));
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextTypeface(Typeface tf) {
        noDataTextTypeface = tf;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public float px(float x) {
        return left + (x - xLow) / (xHigh - xLow) * (right - left);
    }

    public float py(float y) {
        return bottom - (y - yLow) / (yHigh - yLow) * (bottom - top);
    }

    /** Draws the data sets inside the plot area. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        if (data == null) {
            paint.setColor(noDataTextColor);
            paint.setTypeface(noDataTextTypeface);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        paint.setTypeface(null);
        float text = axisLeft.textSize * density;
        left = getPaddingLeft() + (axisLeft.enabled ? 4 * text : text);
        top = getPaddingTop() + text;
        right = getWidth() - getPaddingRight() - text;
        bottom = getHeight() - getPaddingBottom() - 2 * xAxis.textSize * density;
        xLow = getLowestVisibleX();
        xHigh = xLow + xRange();
        yLow = axisLeft.customAxisMin ? axisLeft.axisMinimum : Math.min(0, data.getYMin());
        yHigh = axisLeft.customAxisMax ? axisLeft.axisMaximum : yLow + Math.max(1, (data.getYMax() - yLow) * 1.1f);
        if (right <= left || bottom <= top) return;

        paint.setStrokeWidth(density);
        paint.setTextSize(text);
        paint.setTextAlign(Paint.Align.RIGHT);
        float step = step(axisLeft, yHigh - yLow);
        for (float y = (float) Math.ceil(yLow / step) * step; y <= yHigh; y += step) {
            paint.setColor(axisLeft.gridColor);
            if (axisLeft.drawGridLines) canvas.drawLine(left, py(y), right, py(y), paint);
            paint.setColor(axisLeft.textColor);
            if (axisLeft.enabled) canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(y, axisLeft), left - text / 2, py(y) + text / 3, paint);
        }
        paint.setTextSize(xAxis.textSize * density);
        paint.setTextAlign(Paint.Align.CENTER);
        step = step(xAxis, xHigh - xLow);
        for (float x = (float) Math.ceil(xLow / step) * step; x <= xHigh; x += step) {
            paint.setColor(xAxis.gridColor);
            if (xAxis.drawGridLines) canvas.drawLine(px(x), top, px(x), bottom, paint);
            paint.setColor(xAxis.textColor);
            if (xAxis.enabled) canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), px(x), bottom + 1.5f * xAxis.textSize * density, paint);
        }
        paint.setColor(Color.GRAY);
        if (xAxis.drawAxisLine) canvas.drawLine(left, bottom, right, bottom, paint);
        if (axisLeft.drawAxisLine) canvas.drawLine(left, top, left, bottom, paint);

        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        drawData(canvas);
        canvas.restore();

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(text);
        for (LimitLine line : axisLeft.limitLines) {
            paint.setColor(line.lineColor);
            paint.setStrokeWidth(line.lineWidth * density);
            canvas.drawLine(left, py(line.limit), right, py(line.limit), paint);
            canvas.drawText(line.label, right, py(line.limit) - text / 2, paint);
        }
        if (marker != null && highlight != null) marker.draw(canvas, px(highlight.x), py(highlight.y));
    }

    /** Distance between labels: the range split into the axis' label count, in whole granularity steps. */
    private static float step(AxisBase axis, float range) {
        float step = range / Math.max(1, axis.labelCount - 1);
        if (axis.granularityEnabled) step = Math.max(1, (float) Math.ceil(step / axis.granularity)) * axis.granularity;
        return step > 0 ? step : 1;
    }

    /** A tap picks the entry nearest to it in x for the marker; clicks still reach the click listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && data != null && right > left) {
            float x = xLow + (event.getX() - left) / (right - left) * (xHigh - xLow);
            Entry best = null;
            int bestSet = 0;
            for (int i = 0; i < data.dataSets.size(); i++) {
                for (Entry e : data.dataSets.get(i).entries) {
                    if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                        best = e;
                        bestSet = i;
                    }
                }
            }
            highlight = best == null ? null : new Highlight(best.getX(), best.getY(), bestSet);
            if (marker != null && best != null) marker.refreshContent(best, highlight);
            invalidate();
        }
        return super.onTouchEvent(event);
    }
}
