/*
 * A horizontal strip of days with a month title and two arrows. The owner fills days, selectedDay
 * and selectedIndex, inflates custom_calender_layout into it and wires the recycler, the adapter
 * and the arrows (see WeightDialogFragment2). The strip is the adapter's listener: a picked day
 * becomes selectedDay and goes on to the listener given to setListener, and the title follows
 * the day in the centre of the strip. Earlier days are prepended while scrolling back
 * (CalendarScrollListener); those loads are disposed when the view leaves the window.
 */
package com.lannera.workoutupperbody.ui.lib.horizontalCalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.ui.adapters.decoration.PreCachingLayoutManager;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import ui.calendar.strip.CalendarAdapter;
import ui.calendar.strip.CalendarDay;
import ui.calendar.strip.DayClickListener;

public class HorizontalCalendarView extends LinearLayout implements DayClickListener, View.OnClickListener {
    /**
     * Days shown at once; the arrows page by this many days.
     */
    public static int visibleCount = 9;

    public ArrayList<CalendarDay> days = new ArrayList<>();
    public CalendarDay selectedDay;
    public int selectedIndex;
    /**
     * The day in the middle of the strip, which names the month in the title.
     */
    public CalendarDay centerDay;
    /**
     * Days scrolled in front of the selected one, so the selected day opens in the middle.
     */
    public int scrollOffset = visibleCount / 2;
    public int startPosition;
    public int halfVisibleCount = visibleCount / 2;
    public boolean loading;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public TextView txtTitle;
    public View swipeLeft;
    public View swipeRight;
    public RecyclerView recyclerView;
    public CalendarAdapter adapter;
    public PreCachingLayoutManager layoutManager;
    public DayClickListener listener;
    public final SimpleDateFormat titleFormat = new SimpleDateFormat("MMMM yyyy");

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(DayClickListener listener) {
        this.listener = listener;
    }

    public void setCenterDay(CalendarDay day) {
        centerDay = day;
        onDayRefresh(day);
    }

    @Override
    public void onDaySelected(CalendarDay day, int position) {
        selectedDay = day;
        selectedIndex = position;
        listener.onDaySelected(day, position);
    }

    @Override
    public void onDayRefresh(CalendarDay day) {
        txtTitle.setText(titleFormat.format(day.calendar.getTime()));
        listener.onDayRefresh(day);
    }

    /**
     * The left arrow pages to earlier days, the right arrow to later ones.
     */
    @Override
    public void onClick(View view) {
        int target = view == swipeLeft
                ? layoutManager.findFirstVisibleItemPosition() - visibleCount
                : layoutManager.findLastVisibleItemPosition() + visibleCount;
        recyclerView.smoothScrollToPosition(Math.max(0, Math.min(days.size() - 1, target)));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposables.clear();
    }
}
