/*
 * Stand-in for CosmoCalendar's CalendarView (com.applikeysolutions.cosmocalendar.view): a plain View
 * that draws the current month (title, short weekday names, a grid of dates from the locale's first
 * day of the week) and marks the days its selection manager holds with a filled circle. Selection
 * is always multiple (the only kind the app uses), and only in code: taps select nothing.
 */
package com.applikeysolutions.cosmocalendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.selection.BaseSelectionManager;
import com.applikeysolutions.cosmocalendar.selection.MultipleSelectionManager;
import com.applikeysolutions.cosmocalendar.selection.OnDaySelectedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CalendarView extends View implements OnDaySelectedListener {
    public final BaseSelectionManager selectionManager = new MultipleSelectionManager(this);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public BaseSelectionManager getSelectionManager() {
        return selectionManager;
    }

    @Override
    public void onDaySelected() {
        invalidate();
    }

    public void update() {
        invalidate();
    }

    /** As wide as given; tall enough for the title, the weekday row and six weeks of square cells. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width * 8 / 7, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        float rowHeight = getHeight() / 8f;
        paint.setTextSize(Math.min(cell, rowHeight) * 0.4f);
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 1);
        int month = day.get(Calendar.MONTH);
        paint.setColor(Color.BLACK);
        canvas.drawText(new SimpleDateFormat("MMMM yyyy").format(day.getTime()), getWidth() / 2f, rowHeight * 0.6f, paint);
        Calendar weekday = (Calendar) day.clone();
        weekday.set(Calendar.DAY_OF_WEEK, day.getFirstDayOfWeek());
        for (int i = 0; i < 7; i++, weekday.add(Calendar.DAY_OF_MONTH, 1)) {
            canvas.drawText(new SimpleDateFormat("EEE").format(weekday.getTime()), cell * (i + 0.5f), rowHeight * 1.6f, paint);
        }
        int column = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        for (int row = 2; day.get(Calendar.MONTH) == month; day.add(Calendar.DAY_OF_MONTH, 1)) {
            float x = cell * (column + 0.5f);
            float y = rowHeight * (row + 0.5f);
            boolean selected = selectionManager.isDaySelected(new Day(day));
            if (selected) {
                paint.setColor(Color.rgb(33, 150, 243));
                canvas.drawCircle(x, y, Math.min(cell, rowHeight) * 0.4f, paint);
            }
            paint.setColor(selected ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), x, y + paint.getTextSize() / 3, paint);
            if (++column == 7) {
                column = 0;
                row++;
            }
        }
    }
}
